package unnamed;

// Stand-in for ExoPlayer's audio output provider, renamed.
public final class OutputFactory {
    public OutputFactory(OutputFactoryBuilder builder) {
    }
}
