// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Parcel;

public abstract class BaseBinder {
    public BaseBinder(String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
