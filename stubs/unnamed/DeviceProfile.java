package unnamed;

import android.content.Context;

// Stand-in for ExoPlayer's audio device profile, renamed.
public final class DeviceProfile {
    public DeviceProfile(Context context) {
    }
}
