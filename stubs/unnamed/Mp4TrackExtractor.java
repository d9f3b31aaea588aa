// Stand-in for ExoPlayer's Mp4Extractor, renamed.
package unnamed;

public final class Mp4TrackExtractor {
    public Mp4TrackExtractor(ParserFactories subtitleParserFactory, int flags) {
    }

    /**
     * Always false here, while ExoPlayer's Mp4Extractor inspects the input.
     */
    public boolean sniff(ExtractorSource source) {
        return false;
    }

    public void init(ExtractorSink output) {
    }

    public int read(ExtractorSource source, SeekPosition seekPosition) {
        return 0;
    }

    public void seek(long position, long timeUs) {
    }
}
