// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class NetworkTrackerConstraint extends TrackedConstraint {
    public NetworkTrackerConstraint(NetworkStateTracker tracker) {
    }
}
