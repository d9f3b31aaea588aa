// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.RemoteException;

public interface NativeAdLoader {
    void loadAd(Object request) throws RemoteException;
    void load(Object request);
    void requestInfo() throws RemoteException;
    java.util.List getImages() throws RemoteException;
}
