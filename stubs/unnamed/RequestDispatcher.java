// Stand-in for a Volley internal; declarations only.
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class RequestDispatcher {
    public BlockingQueue queue;
}
