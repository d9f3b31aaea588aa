// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class AdWorkerThread extends Thread {
    public AdWorkerThread(AdWorkerThreadFactory factory, Runnable runnable, String name, Runnable target) {
        super(target, name);
    }
}
