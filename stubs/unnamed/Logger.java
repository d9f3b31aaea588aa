package unnamed;

import android.util.Log;

// Stand-in for a library logging and rethrow helper, renamed.
public final class Logger {
    public static void warn(String message) {
        Log.w("Logger", message);
    }

    public static void rethrow(Throwable error) {
    }
}
