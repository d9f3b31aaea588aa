// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public final class ByteUtils {
    public static int getFrameSize(int header) {
        return 0;
    }
}
