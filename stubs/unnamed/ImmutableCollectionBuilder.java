// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class ImmutableCollectionBuilder {
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        return minCapacity;
    }
}
