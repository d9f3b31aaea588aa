// Stand-in for a Tink signature parameters enum, renamed.
package unnamed;

public enum DsaVersion {
    STANDARD, STRONG
}
