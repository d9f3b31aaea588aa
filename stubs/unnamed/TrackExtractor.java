// Stand-in for ExoPlayer's Extractor interface, renamed.
package unnamed;

import java.io.IOException;

public interface TrackExtractor {
    boolean sniff(ExtractorSource source) throws IOException;

    void init(ExtractorSink output);

    int read(ExtractorSource source, SeekPosition seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
