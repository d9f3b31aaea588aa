// Stand-in for ExoPlayer's ParsableByteArray, renamed.
package unnamed;

public final class ParsableBuffer {
    public byte[] data;

    public ParsableBuffer(int limit) {
        data = new byte[limit];
    }

    public void reset(int limit) {
    }

    /**
     * Returns 0 without reading, while ExoPlayer reads two bytes.
     */
    public int readUnsignedShort() {
        return 0;
    }

    public String readTerminatedString() {
        return null;
    }
}
