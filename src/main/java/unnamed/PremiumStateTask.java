package unnamed;

import android.util.Log;

/**
 * Run on the home screen's update thread when the owned purchases are known (kind 0). The home
 * screen keeps no premium state of its own, so the state is only logged.
 */
public final class PremiumStateTask implements Runnable {
    public final boolean premium;

    public PremiumStateTask(Object activity, boolean premium, int kind) {
        this.premium = premium;
    }

    @Override
    public final void run() {
        Log.e("PREMIUM", "Premium = " + this.premium);
    }
}
