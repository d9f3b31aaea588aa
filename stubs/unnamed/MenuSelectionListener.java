package unnamed;

import android.view.MenuItem;

// Stand-in for AppCompat's MenuBuilder.Callback, renamed.
public interface MenuSelectionListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
