// Stand-in for ExoPlayer's motion photo container item, renamed.
package unnamed;

public final class ContainerEntry {
    public final long length;
    public final long padding;
    public final String mimeType;

    public ContainerEntry(long length, long padding, String mimeType) {
        this.length = length;
        this.padding = padding;
        this.mimeType = mimeType;
    }
}
