// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public final class AdRequestParcels {
    public static Object build(Context context, AdRequestInfo info) {
        return null;
    }
}
