// Stand-in for Play Core's logger, renamed.
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public final void info(String format, Object... args) {
        Log.i("PlayCore", format(this.tag, format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w("PlayCore", format(this.tag, format, args));
    }

    public final void error(Throwable error, String format, Object... args) {
        Log.e("PlayCore", format(this.tag, format, args), error);
    }
}
