// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class ItemRequest {
    public int length;
}
