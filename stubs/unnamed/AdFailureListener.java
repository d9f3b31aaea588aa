package unnamed;

// Stand-in for a Mobile Ads SDK load-failure listener, renamed.
public interface AdFailureListener {
    void onPurchaseUpdate(AdFailure failure);
}
