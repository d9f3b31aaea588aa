// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Ignores limit, so data stays null, while ExoPlayer allocates it.
     */
    public ParsableByteArray(int limit) {
    }

    public ParsableByteArray(int limit, byte[] data) {
    }

    public void setPosition(int position) {
    }

    public void setLimit(int limit) {
    }

    public int bytesLeft() {
        return 0;
    }

    public int readUnsignedInt24() {
        return 0;
    }

    public void skipBytes(int count) {
    }

    public int readSynchSafeInt() {
        return 0;
    }

    public int readUnsignedByte() {
        return 0;
    }

    public int readUnsignedIntToInt() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public void reset(int limit) {
    }
}
