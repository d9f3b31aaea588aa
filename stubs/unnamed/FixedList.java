// Stand-in for Guava's ImmutableList, renamed.
package unnamed;

import java.util.AbstractList;

public abstract class FixedList extends AbstractList {
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator();

    /**
     * Returns null; Guava's ImmutableList.of returns the two-element list.
     */
    public static FixedList of(Object first, Object second) {
        return null;
    }
}
