/*
 * A full-width touch panel that drives the controller A setting in SettingsActivity: a press
 * highlights it and gives haptic feedback, a release runs the action, and action 104 clears the
 * highlight without running it.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.SettingsActivity;

public final class ControllerAPanel extends PanelEntity {
    public final SettingsActivity activity;

    public ControllerAPanel(SettingsActivity activity, VertexBufferObjectManager vbom, Scene scene) {
        super(1280.0f, 653.0f, 0.0f, 62.0f, vbom, scene);
        this.activity = activity;
    }

    // action 101 is a press, 103 a release
    @Override
    public final void handleTouch(TouchEvent event, int action) {
        if (action == 101) {
            Log.e("TouchControllerABackground", "DOWN");

            //events
            activity.idleCounter = 0;
            activity.setControllerAHighlight(true);

            //vibrate
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any vibration still running is cancelled first, so rapid taps each give a fresh
                // click instead of overlapping.
                activity.vibrator.cancel();
                activity.vibrator.vibrate(VibrationEffects.click());
            }
        }

        else if (action == 103) {
            Log.e("TouchControllerABackground", "UP");

            //events
            activity.onControllerA();
            activity.setControllerAHighlight(false);
        }

        else if (action == 104) {
            activity.setControllerAHighlight(false);
        }
    }
}
