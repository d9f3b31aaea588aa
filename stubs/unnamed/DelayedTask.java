// Stand-in for an AppCompat internal; declarations only.
package unnamed;

public abstract class DelayedTask implements Runnable {
    public DelayedTask(long delay) {
    }
}
