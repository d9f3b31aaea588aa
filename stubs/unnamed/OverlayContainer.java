// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.view.ViewGroup;

public final class OverlayContainer {
    public ViewGroup container;
}
