/*
 * Abstract set whose size comes from the subclass's count(); the int constructor ignores its
 * argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set {
    public abstract int count();

    public CountedSet() {
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return count();
    }

    public CountedSet(int i) {
    }
}
