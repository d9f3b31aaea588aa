// Stand-in for a Play services internal; declarations only.
package unnamed;

import android.media.AudioManager;

public final class NullChecks {
    public static AudioManager audioManager;

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
