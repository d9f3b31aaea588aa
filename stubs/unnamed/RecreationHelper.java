// Stand-in for an AndroidX internal; declarations only.
package unnamed;

import java.lang.reflect.Method;

public final class RecreationHelper {
    public static Method performStopWithReason;
    public static Method performStop;
}
