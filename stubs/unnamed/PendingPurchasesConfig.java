// Stand-in for Play Billing's PendingPurchasesParams (also named BillingClientConfig), renamed.
package unnamed;

public final class PendingPurchasesConfig {
    public PendingPurchasesConfig(int kind) {
    }
}
