// Stand-in for a Guava internal; declarations only.
package unnamed;

import java.util.Collection;

public final class ErrorUtil {
    public static ErrorUtil copyOf(Collection values) { return null; }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
