package unnamed;

import android.view.Menu;

// Stand-in for AppCompat's MenuBuilder, renamed.
public abstract class MenuModel implements Menu {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
