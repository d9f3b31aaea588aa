// Stand-in for ExoPlayer's TrackOutput, renamed.
package unnamed;

public interface TrackSink {
    void setFormat(TrackFormat format);
}
