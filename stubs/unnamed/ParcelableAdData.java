package unnamed;

import android.os.Parcelable;

// Stand-in for the Mobile Ads SDK's parcelable ad error/impression data, renamed.
public abstract class ParcelableAdData implements Parcelable {
    public static Parcelable.Creator CREATOR;
}
