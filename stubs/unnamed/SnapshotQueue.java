// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.LinkedList;

public class SnapshotQueue {
    public Object lock;
    public LinkedList entries;

    public void offer(ContentBuffer buffer) {}
}
