package unnamed;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Kind 7 builds the settings screen's billing client from the pending-purchases config; its
 * purchases go to TaggedDelegate, which reads this task's activity. Other kinds do nothing here.
 */
public final class BillingSetupTask implements Runnable {
    public final Object activity;
    public final Object argument;
    public final int kind;

    public BillingSetupTask(Object activity, Object argument, int kind, boolean swapped) {
        this.activity = activity;
        this.argument = argument;
        this.kind = kind;
    }

    public BillingSetupTask(Object activity, int kind, Object argument) {
        this(activity, argument, kind, false);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                BillingClientBuilder clientBuilder = new BillingClientBuilder(settingsActivity);
                clientBuilder.pendingPurchasesParams = (PendingPurchasesConfig) this.argument;
                clientBuilder.purchasesListener = new TaggedDelegate(this, 12);
                settingsActivity.billingHelper = clientBuilder.build();
                break;
            default:
                break;
        }
    }
}
