package unnamed;

import android.os.Parcel;

// Stand-in for a Play Services parcelable request, renamed.
public interface ParcelableRequest {
    void writeToParcel(Parcel parcel, int flags);
}
