// Stand-in for a Tink parameters enum, renamed.
package unnamed;

public enum KeyFormat {
    SMALL, MEDIUM, LARGE
}
