// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public abstract class AdViewBase {
    public NativeAdLoader adLoader;

    public abstract Context getContext();
}
