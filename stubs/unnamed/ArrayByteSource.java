package unnamed;

// Stand-in for a library byte-array source, renamed.
public final class ArrayByteSource implements ByteSource {
    public ArrayByteSource(byte[] bytes) {
    }
}
