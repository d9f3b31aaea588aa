/*
 * Fields only; VideoRendererImpl ignores them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

// Stand-in for ExoPlayer's MediaCodecVideoRenderer.Builder, renamed.
public final class VideoRendererBuilder {
    public Context context;
    public TimeSource clock;
    public CodecSelector selector;
    public Handler handler;
    public PlaybackListener listener;
    public boolean built;
}
