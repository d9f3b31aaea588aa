// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.RemoteException;

import java.util.List;

public interface InitializationListener {
    void onInitializationComplete(List statuses) throws RemoteException;
}
