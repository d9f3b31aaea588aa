// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class LoadRequest {
    public Object requestData;
}
