package unnamed;

import android.util.Log;

/**
 * The home screen's billing connection listener. The client is built with automatic service
 * reconnection, so a lost connection needs nothing here; purchases are queried in onResume.
 */
public final class ConnectionListener implements BillingStateListener {
    public ConnectionListener(Object target, int kind) {
    }

    @Override
    public final void establishConnection() {
    }

    @Override
    public final void onProductQuery(BillingStatus status) {
        Log.e("BILLING", "BillingSetupFinished = " + status.code);
    }
}
