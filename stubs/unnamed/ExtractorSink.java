// Stand-in for ExoPlayer's ExtractorOutput, renamed.
package unnamed;

public interface ExtractorSink {
    TrackSink createTrack(int id, int type);

    void finishTracks();

    void setSeekMap(UnseekableMap seekMap);
}
