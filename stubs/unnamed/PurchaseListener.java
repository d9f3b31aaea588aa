package unnamed;

// Stand-in for Play Billing's PurchasesUpdatedListener as one merged class implements it, renamed.
public interface PurchaseListener {
}
