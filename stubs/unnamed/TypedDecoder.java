// Stand-in for Tink's key parser for one type URL, renamed.
package unnamed;

public final class TypedDecoder {
    public TypedDecoder(String typeUrl, Class valueClass, int kind) {
    }
}
