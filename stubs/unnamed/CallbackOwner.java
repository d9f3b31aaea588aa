package unnamed;

// Stand-in for a Mobile Ads SDK callback owner, renamed.
public interface CallbackOwner {
}
