// Stand-in for a Tink RSA parameters enum, renamed.
package unnamed;

public enum RsaKeyType {
    STANDARD, STRONG
}
