package unnamed;

// Stand-in for ExoPlayer's SubtitleParser, renamed.
public interface CueDecoder {
    void decodeCues(byte[] data, int offset, int length, CueOutput output);
}
