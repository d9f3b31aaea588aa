// Stand-in for Tink's XChaCha20Poly1305Parameters.Variant, renamed.
package unnamed;

public final class XChaChaVariant {
    /**
     * Tink also defines TINK and CRUNCHY.
     */
    public static final XChaChaVariant NO_PREFIX = new XChaChaVariant("NO_PREFIX");
    public final String name;

    public XChaChaVariant(String name) {
        this.name = name;
    }
}
