package unnamed;

// Stand-in for ExoPlayer's MediaCodecVideoRenderer, renamed.
public final class VideoRendererImpl implements RendererUnit {
    public VideoRendererImpl(VideoRendererBuilder builder) {
    }
}
