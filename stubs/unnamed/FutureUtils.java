// Stand-in for a Guava internal; declarations only.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureUtils {
    public static Future transform(PendingResult input, Object function, Executor executor) {
        return null;
    }

    /**
     * Returns null; Guava's getDone returns the result, or throws if failed or not done.
     */
    public static Object getDone(Future future) throws ExecutionException {
        return null;
    }

    public static CompletedFuture immediate(Object value) {
        return null;
    }

    public static TimeoutFuture withTimeout(ResultFuture future, long timeout, TimeUnit unit, ScheduledExecutorService executor) {
        return null;
    }
}
