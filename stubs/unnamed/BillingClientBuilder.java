// Stand-in for Play Billing's BillingClient.Builder, renamed.
package unnamed;

import android.content.Context;

public final class BillingClientBuilder {
    public PendingPurchasesConfig pendingPurchasesParams;
    public boolean autoServiceReconnection;
    public TaggedDelegate purchasesListener;

    private final Context context;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * Skips Play Billing's checks for a listener and pending-purchase settings.
     */
    public final BillingHelper build() {
        return new BillingHelper(this.context, this);
    }
}
