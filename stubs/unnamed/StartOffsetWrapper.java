// Stand-in for ExoPlayer's start-offset input/output wrappers and motion photo description, merged and renamed.
package unnamed;

import java.util.AbstractCollection;

public final class StartOffsetWrapper extends ExtractorSource implements ExtractorSink {
    public long timestampUs;
    public AbstractCollection items;

    public StartOffsetWrapper(long timestampUs, AbstractCollection items) {
        this.timestampUs = timestampUs;
        this.items = items;
    }

    /**
     * Both offset constructors ignore their arguments; ExoPlayer's wrappers keep them.
     */
    public StartOffsetWrapper(ExtractorSource input, long startOffset) {
    }

    public StartOffsetWrapper(long startOffset, ExtractorSink output) {
    }

    @Override
    public TrackSink createTrack(int id, int type) {
        return null;
    }

    @Override
    public void finishTracks() {
    }

    @Override
    public void setSeekMap(UnseekableMap seekMap) {
    }
}
