/*
 * A touch area on the loading screen that returns to the menu. A press logs, resets the activity's
 * lock counter, tints the panel and, on Android 8.0 or newer, cancels any running vibration before
 * starting one from Api26Compat. A release inside returns to the menu and clears the tint; a
 * cancel only clears the tint.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.LoadingActivity;

public final class RightControlPanel extends PanelEntity {
    public final LoadingScreenInitializer host;

    public RightControlPanel(final LoadingScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, scene);
        this.host = host;
    }

    // 101: pressed, 103: released inside, 104: cancelled
    @Override
    public final void handleTouch(final TouchEvent touchEvent, final int action) {
        final LoadingActivity activity = this.host.activity;
        if (action == 101) {
            Log.e("TouchControllerBBackground", "DOWN");
            activity.lockCounter = 0;
            activity.tintRightPanel(true);
            // VibrationEffect exists only from API 26, so older devices get the tint without
            // vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.vibrator.cancel();
                activity.vibrator.vibrate(Api26Compat.createVibrationEffect());
            }
        }
        else if (action == 103) {
            Log.e("TouchControllerBBackground", "");
            LoadingActivity.returnToMenu(activity);
            activity.tintRightPanel(false);
        }
        else if (action == 104) {
            activity.tintRightPanel(false);
        }
    }
}
