// Stand-in for AppCompat's MenuPopupHelper, renamed.
package unnamed;

import android.content.Context;
import android.view.View;

public class PopupHelper {
    public View anchorView;
    public int dropDownGravity;
    public Object presenterCallback;
    public PopupView popup;

    /**
     * Keeps only anchorView; AppCompat keeps all arguments.
     */
    public PopupHelper(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.anchorView = anchorView;
    }

    public void onDismiss() {
    }
}
