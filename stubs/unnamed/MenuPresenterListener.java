package unnamed;

// Stand-in for AppCompat's MenuPresenter.Callback as one merged class names it, renamed.
public interface MenuPresenterListener {
    boolean onSubMenuOpened(MenuModel menu);

    void onMenuModeChanged(MenuModel menu, boolean allMenusAreClosing);
}
