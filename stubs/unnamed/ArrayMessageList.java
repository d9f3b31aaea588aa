// Stand-in for protobuf's ProtobufArrayList, renamed.
package unnamed;

public final class ArrayMessageList implements MessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList();
}
