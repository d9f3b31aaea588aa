// Stand-in for ExoPlayer's Format.Builder, renamed.
package unnamed;

public final class FormatBuilder {
    public MetadataEntries metadata;

    public void setMimeType(String mimeType) {
    }
}
