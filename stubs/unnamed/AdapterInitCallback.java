// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.RemoteException;

public final class AdapterInitCallback {
    public AdapterInitCallback(long startTime, Object lock, String adapterName, ResultFuture future, AdapterInitializer initializer, CuiEventBuilder event) {
    }

    public void onInitializationFailed(String message) throws RemoteException {}
}
