// Stand-in for protobuf's ProtobufList, renamed.
package unnamed;

public interface MessageList {
}
