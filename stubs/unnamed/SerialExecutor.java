// Stand-in for an AndroidX internal; declarations only.
package unnamed;

public class SerialExecutor {
    public Object lock;

    public void scheduleNext() {}
}
