package unnamed;

// Stand-in for AppCompat's MenuPresenter.Callback, renamed; implementers that name it otherwise keep these plain.
public interface MenuCallback {
    default void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }
}
