// Stand-in for an AppCompat internal; declarations only.
package unnamed;

import java.lang.reflect.Method;

public final class ViewUtils {
    public static boolean computeFitSystemWindowsInitialized;
    public static Method computeFitSystemWindowsMethod;
}
