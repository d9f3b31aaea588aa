package unnamed;

// Stand-in for AppCompat's BaseMenuPresenter, renamed.
public class MenuPresenterBase {
    public MenuCallback callback;
    public MenuModel menu;
}
