package unnamed;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Kind 1 starts the purchase flow for the remove_ads product details on the settings screen's
 * billing client; the result reaches the client's purchases listener. Other kinds do nothing here.
 */
public final class PurchaseLaunchTask implements Runnable {
    public final Object argument;
    public final Object activity;
    public final int kind;

    public PurchaseLaunchTask(Object owner, Object argument, Object activity, int kind) {
        this.argument = argument;
        this.activity = activity;
        this.kind = kind;
    }

    public PurchaseLaunchTask(int kind, Object owner, Object argument, Object activity) {
        this(owner, argument, activity, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                settingsActivity.billingHelper.launchBillingFlow(settingsActivity, (PurchaseInfo) this.argument);
                break;
            default:
                break;
        }
    }
}
