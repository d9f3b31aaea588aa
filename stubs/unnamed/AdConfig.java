// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class AdConfig {
    public static AdConfig instance;
    public String placementId;
    public AdFlags flags;
}
