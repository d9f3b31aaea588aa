// Stand-in for Play Billing's BillingClientStateListener (disconnected / setup finished), renamed.
package unnamed;

public interface BillingStateListener {
    void establishConnection();

    void onProductQuery(BillingStatus status);
}
