// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.IBinder;

public class NativeAdImageProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder binder) {
    }
}
