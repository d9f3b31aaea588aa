// Stand-in for a Kotlin stdlib helper; declarations only.
package unnamed;

import java.util.List;

public final class ListUtils {
    public static List asCollection(List items) {
        return items;
    }
}
