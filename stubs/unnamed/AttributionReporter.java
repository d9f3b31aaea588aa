// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public final class AttributionReporter {
    public Context context;
}
