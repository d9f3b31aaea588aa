// Stand-in for Play Billing's ProductDetails, renamed.
package unnamed;

public final class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
