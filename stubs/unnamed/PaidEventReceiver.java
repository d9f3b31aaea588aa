// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.RemoteException;

public interface PaidEventReceiver {
    void onPaidEvent(Object info) throws RemoteException;
}
