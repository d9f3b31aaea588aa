// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.Handler;

public final class UiThread {
    public static Handler handler;
}
