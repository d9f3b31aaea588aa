// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.Map;

public final class ViewTrackerRegistry {
    public Map trackedViews;
    public VisibilityListener defaultTracker;
}
