// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.view.View;

public class NativeAdAssets {
    public View rootView;

    public int getTemplateId() { return 0; }
}
