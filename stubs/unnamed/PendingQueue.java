// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.Deque;

public final class PendingQueue {
    public Deque items;
}
