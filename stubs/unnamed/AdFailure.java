package unnamed;

// Stand-in for the Mobile Ads SDK's AdError, renamed.
public interface AdFailure {
    ParcelableAdData toRemote();
}
