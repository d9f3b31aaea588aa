// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface AdCallbackListener {
    void onError(Bundle error) throws RemoteException;

    void onShown(Bundle tag) throws RemoteException;

    void onDismissed(Bundle tag) throws RemoteException;
}
