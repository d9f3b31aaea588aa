// Stand-in for an AppCompat internal; declarations only.
package unnamed;

public class PostedTask implements Runnable {
    public PostedTask(Object owner, QueuedTask next, DelayedTask item, MessageQueue menu) {
    }

    @Override
    public void run() {
    }
}
