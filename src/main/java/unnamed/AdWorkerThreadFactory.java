/*
 * Builds numbered worker threads: each newThread call takes the next value of a counter that
 * starts at 1 and passes this factory, the runnable and the built name to AdWorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final int priority;
    public final AtomicInteger threadCount;

    public AdWorkerThreadFactory(int priority) {
        AtomicInteger atomicInteger = new AtomicInteger(1);
        this.threadCount = atomicInteger;
        this.priority = priority;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        final int threadNumber = this.threadCount.getAndIncrement();
        // 26 is the length of the fixed name prefix, so thread 12 gets a builder sized at 28.
        int length = String.valueOf(threadNumber).length() + 26;
        final String threadName = StringBuilders.appendToString(new StringBuilder(length), "AdWorker(WebViewStartup) #", threadNumber);
        return new AdWorkerThread(this, runnable, threadName, runnable);
    }
}
