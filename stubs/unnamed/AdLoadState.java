// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class AdLoadState {
    public AdRequest pendingRequest;
    public LoadListener listener;

    public void post(Object message) {
    }
}
