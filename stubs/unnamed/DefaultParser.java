// Stand-in for protobuf-lite's DefaultInstanceBasedParser, renamed.
package unnamed;

public final class DefaultParser implements MessageParser {
    public DefaultParser(GeneratedMessage defaultInstance) {
    }
}
