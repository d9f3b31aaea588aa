// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface AdEventCallbacks {
    void onAdClosed();
    void onAdFailedToLoad(int errorCode);
    void onAdLeftApplication();
    void onAdLoaded();
    void onAdOpened();
    void onAdClicked();
    void onAdImpression(ParcelableAdData data);
    void onAdSwipeGestureClicked();
}
