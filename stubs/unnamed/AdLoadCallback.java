package unnamed;

// Stand-in for the Mobile Ads SDK's AdLoadCallback, renamed.
public interface AdLoadCallback {
}
