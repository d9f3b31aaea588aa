// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.RemoteException;

public interface MediaContentDelegate {
    void setMediaContent(Object content) throws RemoteException;
}
