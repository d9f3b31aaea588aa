/*
 * Fields only here; AppCompat's SubMenuBuilder forwards most calls to its parent menu.
 */
package unnamed;

// Stand-in for AppCompat's SubMenuBuilder, renamed.
public abstract class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public Item item;
    public Item menuItem;

    public static final class Item {
        public int flags;
    }
}
