// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class SuccessMessage {
    public SuccessMessage(LoadResult result, int kind) {
    }
}
