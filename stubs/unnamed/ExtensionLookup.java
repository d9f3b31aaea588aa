// Stand-in for protobuf's extension registry type, renamed.
package unnamed;

public interface ExtensionLookup {
}
