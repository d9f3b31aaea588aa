// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract class InterfaceStubBase extends Binder {
    public InterfaceStubBase(String descriptor) {
    }

    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
