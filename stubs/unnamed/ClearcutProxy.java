// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ClearcutProxy implements ClearcutApi {
    public ClearcutProxy(IBinder binder, String descriptor, int kind) {
    }

    public void initialize(WrappedObject context) throws RemoteException {}
}
