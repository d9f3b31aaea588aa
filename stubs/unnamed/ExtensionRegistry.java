// Stand-in for protobuf's ExtensionRegistryLite, renamed.
package unnamed;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry();
}
