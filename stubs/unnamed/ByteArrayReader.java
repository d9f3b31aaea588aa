// Stand-in for protobuf's array-backed CodedInputStream, renamed.
package unnamed;

public final class ByteArrayReader {
    public ByteArrayReader(byte[] array, int offset, int length) {
    }

    public int pushLimit(int limit) {
        return 0;
    }
}
