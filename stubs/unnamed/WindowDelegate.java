/*
 * Panel-closing methods are empty, unlike AppCompat's.
 */
package unnamed;

import android.view.Window;

// Stand-in for AppCompat's AppCompatDelegateImpl, renamed.
public class WindowDelegate {
    public Window window;
    public boolean hasActionBar;
    public boolean destroyed;
    public MenuPanel[] panels;

    public void closeActionMenu(MenuModel menu) {
    }

    public void callOnPanelClosed(int featureId, MenuPanel panel, MenuModel menu) {
    }

    public void closePanel(MenuPanel panel, boolean doCallback) {
    }
}
