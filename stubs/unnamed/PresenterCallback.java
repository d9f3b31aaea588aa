package unnamed;

// Stand-in for AppCompat's menu callbacks (MenuBuilder.Callback, MenuPresenter.Callback) as one merged class names them, renamed.
public interface PresenterCallback extends MenuSelectionListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
