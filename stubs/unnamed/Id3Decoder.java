// Stands in for the media library's ID3 frame helpers and state check.
package unnamed;

public final class Id3Decoder {

    /**
     * Returns length unchanged; ExoPlayer strips unsynchronization bytes, shortening it.
     */
    public static int removeUnsynchronization(int length, Object data) {
        return length;
    }

    public static boolean validateFrames(Object data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSizeHack) {
        return false;
    }

    public static Id3Frame decodeFrame(int majorVersion, Object data, boolean unsignedIntFrameSizeHack, Object options) {
        return null;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
