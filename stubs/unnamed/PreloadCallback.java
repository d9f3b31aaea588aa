// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public interface PreloadCallback {
    Parcel obtainData();
    void transact(Parcel data, int code) throws RemoteException;
}
