// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public interface ItemListFactory {
    ItemList buildItems(int tag, ItemRequest request, int[] flags);
}
