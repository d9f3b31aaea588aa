package unnamed;

// Stand-in for ExoPlayer's ParsableByteArray as one merged class names it, renamed.
public final class ByteReader extends ParsableByteArray {
    public ByteReader() {
        super(0);
    }

    public void reset(int limit, byte[] data) {
    }

    public int readInt() {
        return 0;
    }
}
