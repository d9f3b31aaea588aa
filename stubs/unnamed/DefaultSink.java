package unnamed;

// Stand-in for ExoPlayer's DefaultAudioSink, renamed.
public final class DefaultSink {
    public DefaultSink(SinkBuilder builder) {
    }
}
