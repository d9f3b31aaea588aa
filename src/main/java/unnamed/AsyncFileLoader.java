/*
 * Runs file loads on an executor. loadAsync wraps the key in a request tagged 12 that points back
 * to this loader, with its cache directory, file factory and reporter. It submits that request
 * through TaskRunner and returns the pending task at once.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class AsyncFileLoader {
    public final File cacheDir;
    public final ExecutorService executor;
    public final FileFactory factory;
    public final ErrorReporter logger;

    public AsyncFileLoader(File cacheDir, ExecutorService executor, FileFactory factory, ErrorReporter logger) {
        this.cacheDir = cacheDir;
        this.executor = executor;
        this.factory = factory;
        this.logger = logger;
    }

    public final PendingTask loadAsync(Object key) {
        return TaskRunner.submit(new ApiHttpRequestWriter(this, 12, key), executor);
    }
}
