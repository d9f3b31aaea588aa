package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * OK in the nickname dialog: saves the typed name as username and shows it in the Nickname row.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsDialogTask task;
    public final EditText editText;

    public DialogConfirmListener(SettingsDialogTask task, EditText editText, int kind) {
        this.task = task;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity activity = this.task.activity;
        activity.username = this.editText.getText().toString();
        activity.preferencesEditor.putString("username", activity.username);
        activity.preferencesEditor.apply();
        activity.optionsMenu.setItemValue(1, activity.username);
        activity.busy = false;
    }
}
