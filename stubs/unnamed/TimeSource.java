package unnamed;

// Stand-in for ExoPlayer's Clock, renamed.
public interface TimeSource {
    TimeSource SYSTEM = new TimeSource() {
    };
}
