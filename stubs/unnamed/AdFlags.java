package unnamed;

import android.content.Context;

// Stand-in for the Mobile Ads SDK's flag setup and reader, renamed.
public final class AdFlags {
    public static Flag backgroundLoadFlag;

    public static void initialize(Context context) {
    }

    public Object readFlag(Flag flag) {
        return null;
    }
}
