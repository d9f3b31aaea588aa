/*
 * An immutable set that keeps its members in order in the first size slots of elements, plus an
 * open-addressing table that only contains consults. The hash code is supplied already computed,
 * and the constructor keeps the given arrays by reference. Iteration, the list view and the array
 * accessors all read elements, not table.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableArraySet extends ArraySetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The empty set has a zero-length table, so contains returns false before it probes.
     */
    public static final ImmutableArraySet EMPTY_SET = new ImmutableArraySet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public ImmutableArraySet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean contains(Object o) {
        if (o == null) return false;
        Object[] tbl = table;
        int tblSize = tbl.length;
        if (tblSize == 0) return false;
        // Probing starts at the mixed hash and steps one slot at a time, masked back into range.
        // The loop ends only on a match or a null slot, so a missing value needs the table to hold
        // at least one null slot and mask to cover its indices.
        int index = HashUtil.mix(o.hashCode());
        // open addressing: probe the following slots, wrapping with the mask
        while (true) {
            index &= mask;
            Object current = tbl[index];
            if (current == null) return false;
            if (current.equals(o)) return true;
            index++;
        }
    }

    @Override
    public final Iterator iterator() {
        return listView().listIterator(0);
    }

    @Override
    public final ReadOnlyList asList() {
        return ReadOnlyList.fromArray(elements, size);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int arrayLength() {
        return size;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    /**
     * The caller must size dst to hold at least size entries. The return value is the number of
     * entries written.
     */
    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }
}
