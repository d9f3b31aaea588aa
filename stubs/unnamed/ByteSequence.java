// Stand-in for protobuf's ByteString, renamed.
package unnamed;

public abstract class ByteSequence {
    public static final LiteralByteSequence EMPTY = new LiteralByteSequence();
}
