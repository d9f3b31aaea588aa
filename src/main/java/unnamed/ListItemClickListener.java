/*
 * Passes the list position of a clicked row to ShortcutActivity.saveSelection when kind is 2.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ph.quaritia.nxlauncher.ShortcutActivity;

/**
 * Kind 2 (ShortcutActivity): a tapped row becomes the slot's new shortcut.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final ShortcutActivity activity;
    public final int kind;

    public ListItemClickListener(ShortcutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any other kind ignores the click. position is the adapter index, and id is unused.
        switch (kind) {
            case 2:
                activity.saveSelection(position);
                break;
        }
    }
}
