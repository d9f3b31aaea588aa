// Stand-in for protobuf's ByteString (second copy), renamed.
package unnamed;

public interface ByteString {
}
