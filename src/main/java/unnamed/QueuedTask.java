/*
 * AsyncTask that, once finished, starts the next pending task of its pool, so tasks sharing a pool
 * run one after another.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class QueuedTask extends AsyncTask {
    public StreamOwner taskPool;
    public final TaskCallback callback;
    public MessageQueue owner;

    public QueuedTask(final TaskCallback callback) {
        this.callback = callback;
    }

    public void runNext(final String s) {
        final StreamOwner taskPool = this.taskPool;
        if (taskPool != null) {
            // activeTask ends up null when the queue is empty, so the pool shows no task running;
            // without a pool, nothing is chained.
            taskPool.activeTask = null;
            final QueuedTask next = (QueuedTask)((ArrayDeque) taskPool.pendingTasks).poll();
            taskPool.activeTask = next;
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) taskPool.executor);
            }
        }
    }

    @Override
    public void onPostExecute(final Object o) {
        this.runNext((String)o);
    }
}
