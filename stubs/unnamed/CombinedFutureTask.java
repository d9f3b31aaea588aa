// Stand-in for a Guava internal; declarations only.
package unnamed;

import java.util.concurrent.Executor;

public final class CombinedFutureTask {
    public CombinedFutureTask(CombinedFuture future, InitCompletionTask task, Executor executor) {
    }
}
