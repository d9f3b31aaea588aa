// Stand-in for a library metrics record base class, renamed.
package unnamed;

import java.util.HashMap;

public abstract class MetricsRecord {
    public MetricsRecord(int code) {
    }

    public abstract HashMap toMap();
}
