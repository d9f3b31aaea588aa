// Stand-in for ExoPlayer's PositionHolder, renamed.
package unnamed;

public final class SeekPosition {
    public long position;
}
