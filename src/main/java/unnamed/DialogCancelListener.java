package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the nickname dialog: the name stays and the settings screen takes input again.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final SettingsDialogTask task;

    public DialogCancelListener(SettingsDialogTask task, int kind) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.activity.busy = false;
    }
}
