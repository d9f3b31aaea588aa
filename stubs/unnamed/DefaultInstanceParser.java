// Stand-in for protobuf-lite's DefaultInstanceBasedParser (second copy), renamed.
package unnamed;

public final class DefaultInstanceParser implements MessageParser {
    public DefaultInstanceParser(GeneratedMessage defaultInstance) {
    }
}
