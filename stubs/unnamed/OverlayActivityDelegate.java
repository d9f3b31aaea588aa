// Stand-in for a Play Core internal; declarations only.
package unnamed;

import android.app.Activity;

public final class OverlayActivityDelegate {
    public Activity activity;
}
