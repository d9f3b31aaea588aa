package unnamed;

// Stand-in for Play Services' ObjectWrapper, renamed.
public final class WrappedObject {
    public WrappedObject(Object value) {
    }

    public static Object unwrap(Object handle) {
        return null;
    }
}
