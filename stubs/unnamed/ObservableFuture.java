// Stand-in for a Guava internal; declarations only.
package unnamed;

import java.util.concurrent.Future;

public interface ObservableFuture extends Future {
}
