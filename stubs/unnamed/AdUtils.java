// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdUtils {
    public static String getAppIdFromManifest(Context context) throws RemoteException {
        return null;
    }
}
