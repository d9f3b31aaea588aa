// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface InitTracker {
    void onAdapterStarted(String adapterName);
    void onInitFailed(String reason);
}
