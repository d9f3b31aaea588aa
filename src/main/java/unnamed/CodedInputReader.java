/*
 * Base for readers of the protocol-buffer wire format: subclasses supply tag reading, per-type
 * scalar decoding, field skipping and limit handling, while this class holds the current limit,
 * nesting depth and a state object shared with them. parseFrom builds a ByteArrayReader over a
 * slice of an array and pushes a limit equal to the slice length, turning
 * InvalidProtocolBufferException into IllegalArgumentException. The zigzag helpers map encoded
 * values back to signed ones, and parseMessage drives readTag and skipField to skip a whole
 * message.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedInputReader {

    public int currentLimit;

    public int recursionDepth;

    public Object state;

    /**
     * offset and length go straight to ByteArrayReader, and the limit pushed afterwards is length
     * bytes.
     */
    public static ByteArrayReader parseFrom(byte[] array, int offset, int length) {
        ByteArrayReader reader = new ByteArrayReader(array, offset, length);
        try {
            // keeps the checked exception reachable for the catch below
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            reader.pushLimit(length);
            return reader;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Even inputs map to non-negative values and odd inputs to negative ones: n=4 gives 2^0=2, and
     * n=3 gives 1^-1=-2.
     */
    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZag64(long n) {
        // Same mapping for 64 bits; the unsigned shift keeps the low sign bit from being copied
        // into the magnitude.
        return (n >>> 1) ^ -(n & 1L);
    }

    /**
     * Skips fields until tag 0 or until skipField returns false. When recursionDepth reaches
     * 100, it reports and returns without throwing.
     */
    public void parseMessage() throws IOException {
        while (true) {
            int tag = readTag();
            if (tag == 0) return;

            if (recursionDepth >= 100) {
                ErrorReporter.report(
                    "Protocol message had too many levels of nesting.  May be malicious.  "
                        + "Use setRecursionLimit() to increase the recursion depth limit.");
                return;
            }

            // Depth rises around each skipField call, so any nested parse that skipField starts
            // counts toward the limit of 100, and the count drops again when it returns.
            recursionDepth++;
            boolean hasMore = skipField(tag);
            recursionDepth--;

            if (!hasMore) break;
        }
    }

    public abstract double readDouble() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract ByteString readBytes() throws IOException;

    public abstract boolean isAtEnd() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract void checkLastTagWas(int tag);

    public abstract boolean skipField(int tag) throws IOException;

    public abstract int pushLimit(int limit);

    public abstract void popLimit(int oldLimit);

    public abstract int getBytesUntilLimit();

    public abstract UnknownField getUnknownFields();

    public abstract UnknownField[] getExtensions();
}
