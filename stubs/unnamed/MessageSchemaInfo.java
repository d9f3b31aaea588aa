// Stand-in for protobuf-lite's RawMessageInfo (second copy), renamed.
package unnamed;

public final class MessageSchemaInfo {
    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
    }
}
