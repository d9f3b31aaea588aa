// Stand-in for Guava's UnmodifiableListIterator, renamed.
package unnamed;

public final class FixedListIterator {
}
