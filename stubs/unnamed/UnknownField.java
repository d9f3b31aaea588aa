// Stand-in for protobuf's unknown field entry, renamed.
package unnamed;

public interface UnknownField {
}
