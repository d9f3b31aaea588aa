package unnamed;

// Stand-in for ExoPlayer's audio output listener, renamed.
public interface OutputListener {
}
