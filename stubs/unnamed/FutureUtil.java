// Stand-in for Guava's Futures helpers (ads SDK copy), renamed.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FutureUtil {
    /**
     * These return null here, where Guava's Futures methods return a future.
     */
    public static FutureResult immediate(Object value) {
        return null;
    }

    public static FutureResult transform(FutureResult input, Transforms function, Executor executor) {
        return null;
    }

    public static FutureResult withTimeout(FutureResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return null;
    }
}
