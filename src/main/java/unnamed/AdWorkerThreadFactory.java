package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final int priority;
    public final AtomicInteger threadCount;

    public AdWorkerThreadFactory(int i) {
        AtomicInteger atomicInteger = new AtomicInteger(1);
        this.threadCount = atomicInteger;
        this.priority = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        final int andIncrement = this.threadCount.getAndIncrement();
        int length = String.valueOf(andIncrement).length() + 26;
        final String sb2 = StringBuilders.appendToString(new StringBuilder(length), "AdWorker(WebViewStartup) #", andIncrement);
        return new AdWorkerThread(this, runnable, sb2, runnable);
    }
}
