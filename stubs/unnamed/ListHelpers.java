/*
 * Always returns a new ArrayList, unlike Kotlin's toList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stand-in for Kotlin's CollectionsKt.toList, renamed.
public final class ListHelpers {
    public static List toList(Collection values) {
        return new ArrayList(values);
    }
}
