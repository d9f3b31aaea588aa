// Stand-in for a Guava internal; declarations only.
package unnamed;

import java.util.concurrent.Executor;

public interface TimeoutFuture {
    void addListener(Runnable listener, Executor executor);
}
