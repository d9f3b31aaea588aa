// Stand-in for the libraries' TaskExecutors, renamed.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
    public static final Executor DEFAULT = Runnable::run;
}
