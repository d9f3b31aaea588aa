// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();
    public boolean initialized;

    /**
     * These helpers copy and write nothing here, unlike the SDK's stream copier and parcel
     * writers.
     */
    public static void copy(InputStream in, OutputStream out, boolean close) throws IOException {}
    public static int beginObjectHeader(Parcel parcel, int id) { return 0; }
    public static void writeHeader(Parcel parcel, int id, int size) {}
    public static void writeByteArray(Parcel parcel, int id, byte[] value) {}
    public static void finishObjectHeader(Parcel parcel, int start) {}

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
