// Stand-in for Tink's key serializer.
package unnamed;

public final class KeySerializer {
    public KeySerializer(Class keyClass, Class valueClass, KeyFormatHolder serializer) {
    }
}
