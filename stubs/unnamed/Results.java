// Stand-in for Guava's Futures helpers, renamed.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Every method returns null here; Guava's returns futures.
 */
public abstract class Results {
    public static ResolvedResult immediate(Object value) {
        return null;
    }

    public static PendingResult transform(PendingResult input, SignalTransform function, Executor executor) {
        return null;
    }

    public static PendingResult catching(PendingResult input, Class exceptionType, SignalFallback fallback, Executor executor) {
        return null;
    }
}
