// Stand-in for Guava's ImmutableList (billing copy; also named IndexedList, ListConstant, ListConstants), renamed.
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {
    public static final ReadOnlyList DEFAULT = RegularReadOnlyList.EMPTY;

    public static ReadOnlyList fromArray(Object[] elements, int size) {
        return size == 0 ? RegularReadOnlyList.EMPTY : new RegularReadOnlyList(elements, size);
    }
}
