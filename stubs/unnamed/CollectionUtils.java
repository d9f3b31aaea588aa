// Stand-in for a Kotlin stdlib helper; declarations only.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    public static int sizeOrDefault(Collection items) {
        return items.size();
    }
}
