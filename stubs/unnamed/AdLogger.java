package unnamed;

import android.util.Log;

// Stand-in for a Mobile Ads SDK logger, renamed.
public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
