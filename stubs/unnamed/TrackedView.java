// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.view.View;

public class TrackedView {
    public boolean finished;
    public VisibilityListener tracker;

    public void register(View view) {}
}
