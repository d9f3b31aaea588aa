package unnamed;

// Stand-in for library statics merged into one class (kotlinx's NULL marker, AndroidX webkit's boundary cast), renamed.
public final class SharedStatics {
    public static final Object NULL_VALUE = new Object();

    public static Object castToBoundary(Class type, Object handler) {
        return null;
    }
}
