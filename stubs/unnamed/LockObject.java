// Stand-in for Guava's Suppliers lock object, renamed.
package unnamed;

public final class LockObject {
}
