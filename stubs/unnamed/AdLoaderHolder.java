// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public final class AdLoaderHolder {
    public NativeAdLoader loader;
    public Context context;
}
