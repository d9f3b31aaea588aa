// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void enforceNoDataAvail(Parcel parcel) {}
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) { return null; }
    public static void writeInterface(Parcel parcel, Object value) {}
    public static void writeParcelable(Parcel parcel, Parcelable value) {}
}
