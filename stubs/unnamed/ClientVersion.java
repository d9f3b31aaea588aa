// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public final class ClientVersion {
    public static long get(Context context) {
        return 0;
    }
}
