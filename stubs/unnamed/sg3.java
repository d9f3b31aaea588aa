// Stand-in for Tink's key serializer, renamed.
package unnamed;

public final class sg3 {
    public sg3(Class keyClass, Class valueClass, KeyFormatHolder serializer) {
    }
}
