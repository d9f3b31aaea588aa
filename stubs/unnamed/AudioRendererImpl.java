/*
 * Takes the renderer's arguments but keeps none of them, unlike ExoPlayer's renderer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

// Stand-in for ExoPlayer's MediaCodecAudioRenderer, renamed.
public final class AudioRendererImpl implements RendererUnit {
    public AudioRendererImpl(Context context, CodecSelector selector, Handler handler, PlaybackListener listener, DefaultSink sink) {
    }
}
