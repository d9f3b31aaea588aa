// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.RemoteException;
import java.util.ArrayList;

public interface NativeAdSource {
    void load() throws RemoteException;

    ArrayList getImages() throws RemoteException;
}
