/*
 * Dialog click handler that applies the vibration mode chosen in a shared AtomicInteger to the
 * host's controller, then dismisses the host.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class VibrationDialogListener implements DialogInterface.OnClickListener {
    public final DialogHost host;
    public final AtomicInteger selection;
    public final int skipValue;
    public final int shakeValue;
    public final int flickValue;

    public VibrationDialogListener(DialogHost host, AtomicInteger selection,
                            int skipValue, int shakeValue, int flickValue) {
        this.host = host;
        this.selection = selection;
        this.skipValue = skipValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VibrationController controller = host.controller;

        // skipValue leaves the mode unchanged; it is tested first, so it wins if it equals
        // shakeValue or flickValue. A value matching none of the three sets NONE.
        if (selection.get() != skipValue) {
            if (selection.get() == shakeValue) {
                controller.setMode(VibrationMode.SHAKE, true);
            } else if (selection.get() == flickValue) {
                controller.setMode(VibrationMode.FLICK, true);
            } else {
                controller.setMode(VibrationMode.NONE, true);
            }
        }

        // Dismissal happens on every click, whether or not the mode changed.
        host.dismiss();
    }
}
