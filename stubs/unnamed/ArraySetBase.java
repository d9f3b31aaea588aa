// Stand-in for Guava's ImmutableSet, renamed.
package unnamed;

import java.util.AbstractSet;

public abstract class ArraySetBase extends AbstractSet {
    public abstract ReadOnlyList asList();

    public abstract int arrayLength();

    public abstract int arrayOffset();

    public abstract Object[] internalArray();

    public abstract int copyIntoArray(Object[] dst);

    public final ReadOnlyList listView() {
        return asList();
    }
}
