package unnamed;

// Stand-in for an ExoPlayer flush callback, renamed.
public interface FlushListener {
    void flush();
}
