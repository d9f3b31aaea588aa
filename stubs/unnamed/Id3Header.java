// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class Id3Header {
    public final int majorVersion;
    public final boolean isUnsynchronized;
    public final int framesSize;

    public Id3Header(int majorVersion, boolean isUnsynchronized, int framesSize) {
        this.majorVersion = majorVersion;
        this.isUnsynchronized = isUnsynchronized;
        this.framesSize = framesSize;
    }
}
