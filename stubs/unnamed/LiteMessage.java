// Stand-in for a second copy of protobuf-lite's message base class (GeneratedMessageLite), renamed.
package unnamed;

public abstract class LiteMessage {
    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
    }

    public abstract Object dynamicMethod(int method);

    public final Object createBuilder() {
        return null;
    }
}
