// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class NetworkCapabilityConstraint extends TrackedConstraint {
    public NetworkCapabilityConstraint(NetworkStateTracker tracker) {
    }
}
