/*
 * Holds a class name, a method name and parameter types, and starts its work by submitting a
 * WallpaperTask for itself to the shared executor as soon as it is constructed.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class MethodResolver {
    public final ExecutorHolder executorHolder;
    public final String className;
    public final String methodName;
    public final Class[] paramTypes;

    /**
     * Volatile, so a value stored by another thread, such as the executor's, is seen here without
     * locking.
     */
    public volatile Method method = null;
    /**
     * The count starts at one, so any thread awaiting it blocks until something counts it down
     * once.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);

    public MethodResolver(ExecutorHolder executorHolder,
                          String className,
                          String methodName,
                          Class ... paramTypes) {
        this.executorHolder = executorHolder;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;

        // Start initializing.
        executorHolder.executor.submit(new WallpaperTask(this, 28));
    }
}
