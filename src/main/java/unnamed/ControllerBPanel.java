/*
 * Routes touches on a panel to the settings screen's B action. A press resets idleCounter, shows
 * the highlight and clicks on API 26 and later. A release runs onControllerB, and a cancel only
 * clears the highlight.
 */
package unnamed;

import android.os.Build;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * The Back pill: touches on it act as the B button.
 */
public final class ControllerBPanel extends PanelEntity {
    public final SettingsActivity activity;

    public ControllerBPanel(SettingsActivity activity, VertexBufferObjectManager vbom, Scene scene) {
        super(1280.0f, 653.0f, 0.0f, 62.0f, vbom, scene);
        this.activity = activity;
    }

    // action 101 is a press, 103 a release, 104 a cancel
    @Override
    public final void handleTouch(TouchEvent event, int action) {
        if (action == 101) {
            this.activity.idleCounter = 0;
            this.activity.setControllerBHighlight(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The running vibration is cancelled first so rapid presses do not stack.
                this.activity.vibrator.cancel();
                this.activity.vibrator.vibrate(VibrationEffects.click());
            }
        } else if (action == 103) {
            // onControllerB runs only on release, before the highlight is cleared, so a touch that
            // is cancelled (104) never triggers it.
            this.activity.onControllerB();
            this.activity.setControllerBHighlight(false);
        } else if (action == 104) {
            this.activity.setControllerBHighlight(false);
        }
    }
}
