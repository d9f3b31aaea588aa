package unnamed;

// Stand-in for a Mobile Ads SDK remote ad listener, renamed.
public interface RemoteAdListener {
    void onFailedToLoad(ParcelableAdData error);
}
