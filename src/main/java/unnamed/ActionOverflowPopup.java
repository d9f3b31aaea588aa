/*
 * Popup helper that an overflow presenter uses in two modes. The constructor chosen fixes the
 * mode: the sub-menu popup is kind 0 and the overflow menu popup is kind 1. Both constructors set
 * the presenter's popup callback on the helper and also hand it to the inner popup view when one
 * already exists. On dismissal each mode clears only its own popup field on the presenter. The
 * overflow mode also closes the presenter's menu first.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public final class ActionOverflowPopup extends PopupHelper {
    /* 0: popup for a sub menu, 1: overflow popup. */
    public final int kind;
    public final OverflowPresenter presenter;

    public ActionOverflowPopup(OverflowPresenter owner, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, 2130903074, 0);
        kind = 0;
        presenter = owner;
        // The anchor is replaced only when bit 0x20 of the item's flags is clear; otherwise the
        // view passed in stays the anchor. When there is a replacement anchor, the presenter's
        // anchor button is preferred, and its menu view is used when the button is null.
        if ((subMenu.item.flags & 0x20) != 32) {
            View anchor = owner.anchorButton;
            anchorView = anchor == null ? (View) owner.menuView : anchor;
        }
        // The callback goes to the helper field and, when the helper already holds a popup view,
        // to that view as well.
        presenterCallback = owner.popupCallback;
        SharedHandle callback = (SharedHandle) presenterCallback;
        PopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        int kind = this.kind;
        OverflowPresenter presenter = this.presenter;
        // Kind 0 clears only the presenter's action-button popup, and kind 1 clears only its
        // overflow popup, so one popup's dismissal leaves the other's reference alone.
        switch (kind) {
            case 0:
                presenter.actionButtonPopup = null;
                super.onDismiss();
                return;
            default:
                {
                    MenuModel menu = presenter.menu;
                    if (menu != null) {
                        // close(true) runs on the presenter's menu before the overflow reference
                        // is dropped; a null menu is skipped.
                        menu.close(true);
                    }
                    presenter.overflowPopup = null;
                    super.onDismiss();
                    return;
                }
        }
    }

    public ActionOverflowPopup(OverflowPresenter owner, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, 2130903074, 0);
        kind = 1;
        presenter = owner;
        // The overflow popup drops down aligned to the end edge of its anchor.
        dropDownGravity = Gravity.END;
        presenterCallback = owner.popupCallback;
        SharedHandle callback = (SharedHandle) presenterCallback;
        PopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
