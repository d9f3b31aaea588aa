/*
 * Parcelable holding a version, a byte array and a type, written as three numbered fields inside
 * an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableBytes extends SafeParcelableBase
{
    public static final Parcelable.Creator<ParcelableBytes> CREATOR;
    public final int version;
    public final byte[] data;
    public final int type;
    
    static {
        CREATOR = new IndexedParcelCreator(12);
    }
    
    public ParcelableBytes(final byte[] array, final int version, final int type) {
        this.version = version;
        byte[] copy;
        if (array == null) {
            copy = null;
        }
        else {
            // Copying means later changes to the caller's array do not reach this object; a null
            // array stays null.
            copy = Arrays.copyOf(array, array.length);
        }
        this.data = copy;
        this.type = type;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The start position returned here is what finishObjectHeader takes to close the header;
        // field ids 1, 2 and 3 carry version, data and type.
        final int start = CommonUtils.beginObjectHeader(parcel, 20293);
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        CommonUtils.writeByteArray(parcel, 2, this.data);
        CommonUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.type);
        CommonUtils.finishObjectHeader(parcel, start);
    }
    
    public ParcelableBytes() {
        // Defaults are no data, version 1 and type 1.
        this(null, 1, 1);
    }
}
