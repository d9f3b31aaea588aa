package unnamed;

import android.content.Context;

// Stand-in for ExoPlayer's audio output provider builder, renamed.
public final class OutputFactoryBuilder {
    public Context context;
    public OutputListener listener;
    public DeviceProfile profile;

    public OutputFactoryBuilder(Context context) {
    }
}
