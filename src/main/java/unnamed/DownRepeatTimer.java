package unnamed;

/**
 * A merged holder: kind 11 holds a product list, others hold the value they are given (an
 * encoder config, a native ad image). MainKeyEventTask's key-repeat timers are TaggedWrapper kind 9.
 */
public final class DownRepeatTimer {
    public final int kind;
    public Object value;

    public DownRepeatTimer(int kind, boolean unused) {
        this.kind = kind;
    }

    public DownRepeatTimer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public DownRepeatTimer(Object value) {
        this.kind = 0;
        this.value = value;
    }

    public final void setList(java.util.List list) {
        this.value = ReadOnlyList.fromArray(list.toArray(), list.size());
    }

    /**
     * Kind 13 is the settings screen's product-details callback: the remove_ads details become
     * its purchaseInfo, which the purchase flow is launched with.
     */
    public final void onProductDetails(BillingStatus status, java.util.List details) {
        if (status.code == 0 && !details.isEmpty()) {
            ((SettingsDialogTask) this.value).activity.purchaseInfo = (PurchaseInfo) details.get(0);
        }
    }
}
