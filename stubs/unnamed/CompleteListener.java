// Stand-in for Play Core's on-complete listener entry, renamed.
package unnamed;

import java.util.concurrent.Executor;

public final class CompleteListener {
    public final Executor executor;
    public final UpdateResultListener listener;

    public CompleteListener(Executor executor, UpdateResultListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(UpdateTask task) {
        this.executor.execute(() -> this.listener.onComplete(task));
    }
}
