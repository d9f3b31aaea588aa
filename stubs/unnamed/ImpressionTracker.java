// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class ImpressionTracker {
    public AdConfig adConfig;
    public ImpressionReporter reporter;
    public NativeAdAssets adAssets;
}
