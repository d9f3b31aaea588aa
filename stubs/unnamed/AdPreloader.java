// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public class AdPreloader {
    public PreloadCallback callback;
    public String adUnitId;

    public int getQueueSize() { return 0; }
    public boolean canLoad() { return false; }
    public void loadNext() {}
}
