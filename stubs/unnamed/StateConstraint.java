// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class StateConstraint extends TrackedConstraint {
    public StateConstraint(StateTracker tracker, int type) {
    }

    public StateConstraint(ThresholdTracker tracker) {
    }
}
