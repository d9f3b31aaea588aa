// Stand-in for AppCompat's ActionMenuPresenter, renamed.
package unnamed;

import android.view.View;

public final class OverflowPresenter {
    public View anchorButton;
    public Object menuView;
    public SharedHandle popupCallback;
    public MenuModel menu;
    public ActionOverflowPopup actionButtonPopup;
    public ActionOverflowPopup overflowPopup;

    /**
     * Always false here, while AppCompat checks the overflow popup.
     */
    public boolean isOverflowMenuShowing() {
        return false;
    }
}
