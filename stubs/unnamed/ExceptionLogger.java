// Stands in for the libraries' shared error helpers: logging a failed view lookup or an exception, and failed argument checks.
package unnamed;

import android.util.Log;

public final class ExceptionLogger {

    public static void logError(String message) {
        Log.e("ExceptionLogger", message);
    }

    public static void log(Throwable error) {
        Log.e("ExceptionLogger", String.valueOf(error), error);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithValue(Object value, String message) {
        fail(message + value);
    }

    public static void failWithMessage(String message) {
        fail(message);
    }
}
