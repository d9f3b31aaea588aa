// Stand-in for ExoPlayer's SeekMap.Unseekable, renamed.
package unnamed;

public final class UnseekableMap {
    public UnseekableMap(long durationUs, long startPosition) {
    }
}
