// Stand-in for a WorkManager internal; declarations only.
package unnamed;

import android.net.ConnectivityManager;

public class ConnectivityConstraint extends Constraint {
    public ConnectivityConstraint(ConnectivityManager manager) {
    }
}
