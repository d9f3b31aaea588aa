package unnamed;

// Stand-in for ExoPlayer's renderer event listener, renamed.
public interface PlaybackListener {
}
