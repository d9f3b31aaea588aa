// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class ContentStats {
    public int textCount;
    public int viewCount;
}
