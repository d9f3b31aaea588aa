// Stand-in for protobuf-lite's message base class (GeneratedMessageLite), renamed.
package unnamed;

public abstract class GeneratedMessage {
    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
    }

    public static GeneratedMessage parsePartialFrom(GeneratedMessage defaultInstance, StreamReader input, ExtensionRegistry registry) {
        return null;
    }

    /**
     * A no-op here; protobuf-lite throws when required fields are missing.
     */
    public static void checkInitialized(GeneratedMessage message) {
    }

    public static GeneratedMessage parseMessage(GeneratedMessage defaultInstance, ByteSequence bytes, ExtensionLookup extensions) {
        return null;
    }

    public abstract Object dynamicMethod(int method, GeneratedMessage other);

    public final Object createBuilder() {
        return null;
    }

    public final MessageParser getParser() {
        return null;
    }
}
