// Stand-in for Guava's RegularImmutableList (billing copy; also named ImmutableLists, ListDefaults), renamed.
package unnamed;

public final class RegularReadOnlyList extends ReadOnlyList {
    public static final RegularReadOnlyList EMPTY = new RegularReadOnlyList(new Object[0], 0);

    private final Object[] elements;
    private final int size;

    RegularReadOnlyList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // Unlike Guava, this stub does not check the index against size, so an index at or past
        // size does not throw.
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
