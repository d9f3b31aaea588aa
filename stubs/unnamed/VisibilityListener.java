// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View view, VisibilityState state);
}
