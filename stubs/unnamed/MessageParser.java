// Stand-in for protobuf's Parser, renamed.
package unnamed;

public interface MessageParser {
}
