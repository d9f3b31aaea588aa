// Stand-in for ExoPlayer's Format, renamed.
package unnamed;

public final class TrackFormat {
    public TrackFormat(FormatBuilder builder) {
    }
}
