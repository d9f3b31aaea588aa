// Stand-in for a Kotlin stdlib helper; declarations only.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static ArrayList toMutableList(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static List toList(Object[] items) {
        return Arrays.asList(items);
    }
}
