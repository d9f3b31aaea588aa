// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class CacheRequestTask implements Runnable {
    public CacheRequestTask(CacheRequest request, int kind) {
    }

    @Override
    public void run() {}
}
