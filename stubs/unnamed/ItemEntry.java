// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class ItemEntry {
    public ItemEntry(int tag, ItemRequest request, int index, ItemSource source, int flags) {
    }
}
