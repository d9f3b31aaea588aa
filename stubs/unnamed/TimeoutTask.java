// Stand-in for the Mobile Ads adapter-init timeout listener, renamed.
package unnamed;

public final class TimeoutTask implements Runnable {
    public TimeoutTask(long startTime, Object lock, String adapterName, Object future, Object initializer, Object event) {
    }

    @Override
    public final void run() {
    }
}
