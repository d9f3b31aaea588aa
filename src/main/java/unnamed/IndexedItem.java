/*
 * Entry that carries one fixed integer index.
 */
package unnamed;

public final class IndexedItem extends BaseEntry {
    public final int index;

    public IndexedItem(final int index) {
        this.index = index;
    }
}
