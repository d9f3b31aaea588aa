// Stand-in for a Tink hash type enum, renamed.
package unnamed;

public enum Hasher {
    DEFAULT
}
