// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class NetworkStateTracker extends StateTracker {
}
