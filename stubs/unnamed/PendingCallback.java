// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class PendingCallback {
    public PendingCallback(AdSlot slot, int kind) {
    }
}
