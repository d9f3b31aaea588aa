// Stand-in for Guava's RegularImmutableList, renamed.
package unnamed;

public final class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList();
    public int count;

    @Override
    public Object get(int index) {
        // Any index gives null here, unlike Guava, which returns the stored element.
        return null;
    }

    @Override
    public int size() {
        return count;
    }
}
