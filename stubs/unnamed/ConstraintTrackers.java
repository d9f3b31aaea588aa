// Stand-in for a WorkManager internal; declarations only.
package unnamed;

import android.content.Context;

public class ConstraintTrackers {
    public StateTracker primaryTracker;
    public NetworkStateTracker networkTracker;
    public ThresholdTracker secondaryTracker;
    public StateTracker tertiaryTracker;
    public Context context;
}
