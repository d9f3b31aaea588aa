// Stand-in for Play Billing's BillingResult (one class for the names BillingStatus, BillingOutcome, PurchaseResult, BillingResponse, ResponseResult), renamed.
package unnamed;

public final class BillingStatus {
    public static final BillingStatus OK = new BillingStatus(0);
    public static final BillingStatus USER_CANCELED = new BillingStatus(1);
    public static final BillingStatus ITEM_NOT_OWNED = new BillingStatus(8);
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1);
    public static final BillingStatus DEFAULT_FAILURE = new BillingStatus(-3);

    public final int code;

    public BillingStatus(int code) {
        this.code = code;
    }
}
