// Stand-in for a Play Core internal; declarations only.
package unnamed;

import android.os.IBinder;

public final class OverlayServiceProxy implements OverlayService {
    public final IBinder binder;

    public OverlayServiceProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
