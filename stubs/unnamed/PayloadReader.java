package unnamed;

// Stand-in for ExoPlayer's SEI reader, renamed.
public final class PayloadReader {
    public PayloadChannel[] outputs;
}
