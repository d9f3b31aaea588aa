// Stand-in for a Guava internal; declarations only.
package unnamed;

public class ImmutableList implements ItemList {
    public static UnmodifiableListIterator emptyIterator;

    public static ImmutableList asImmutableList(Object[] items, int count) {
        return null;
    }
}
