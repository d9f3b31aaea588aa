package unnamed;

// Stand-in for an ExoPlayer seek-position mapper, renamed.
public interface PositionMapper {
    long getPosition(long timeUs);
}
