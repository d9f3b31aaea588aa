// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.net.ConnectivityManager;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public NetworkChangeCallback(Object owner, int kind) {
    }
}
