// Stand-in for a library executor holder, renamed.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public ExecutorService executor;
}
