// Stand-in for protobuf's LiteralByteString, renamed.
package unnamed;

public final class LiteralByteSequence extends ByteSequence {
}
