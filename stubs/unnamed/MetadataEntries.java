// Stand-in for ExoPlayer's Metadata, renamed.
package unnamed;

public final class MetadataEntries {
    public MetadataEntries(MotionPhotoInfo entry) {
    }
}
