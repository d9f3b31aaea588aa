// Stand-in for Kotlin's EmptyMap, renamed.
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();
}
