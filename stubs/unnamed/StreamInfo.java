package unnamed;

// Stand-in for an ExoPlayer stream's frame rate and frame count, renamed.
public final class StreamInfo {
    public long rate;
    public long count;
}
