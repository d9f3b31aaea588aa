package unnamed;

// Stand-in for ExoPlayer's TrackOutput, renamed.
public interface PayloadChannel {
}
