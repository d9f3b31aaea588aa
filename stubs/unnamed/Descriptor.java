// Stand-in for a library stream descriptor, renamed.
package unnamed;

public final class Descriptor {
}
