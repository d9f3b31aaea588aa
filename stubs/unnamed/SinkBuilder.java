package unnamed;

import android.content.Context;

// Stand-in for ExoPlayer's DefaultAudioSink.Builder, renamed.
public final class SinkBuilder {
    public boolean built;
    public StreamOwner processors;
    public OutputFactory outputFactory;
    public DeviceProfile profile;
    public AudioCaps capabilities;
    public OutputListener listener;

    /**
     * Ignores context; ExoPlayer's builder stores it.
     */
    public SinkBuilder(Context context) {
    }
}
