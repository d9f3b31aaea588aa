// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class DeferredTask implements Runnable {
    public DeferredTask(Object target, int kind, Object argument) {
    }

    @Override
    public void run() {}
}
