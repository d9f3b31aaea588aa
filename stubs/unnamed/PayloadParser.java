package unnamed;

// Stand-in for ExoPlayer's user-data reader, renamed.
public final class PayloadParser {
    public PayloadChannel[] channels;
}
