// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public final class LoggerClient {
    public static LoggerClient create(Context context, String logSource) {
        return null;
    }
}
