// Stand-in for Play Billing's AcknowledgePurchaseParams (also named AckParams), renamed.
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
