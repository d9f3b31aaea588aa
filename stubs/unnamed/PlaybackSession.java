package unnamed;

// Stand-in for an ExoPlayer session with a flushable output, renamed.
public final class PlaybackSession {
    public Output output;

    public interface Output {
        void flushPending();
    }
}
