/*
 * A fixed-size touch panel on the wallpaper screen that drives the activity's save button. Event
 * 101 activates the button, resets lockCounter, triggers the save handler and, on newer devices,
 * plays a click vibration. Events 103 and 104 deactivate the button, and any other event type is
 * ignored.
 */
package unnamed;

import android.os.Build;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.WallpaperActivity;

public final class WallpaperTouchArea extends PanelEntity {
    public final WallpaperActivity activity;

    public WallpaperTouchArea(WallpaperActivity activity, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        super(1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, scene);
        this.activity = activity;
    }

    @Override
    public final void handleTouch(TouchEvent touchEvent, int eventType) {
        if (eventType == 101) {
            activity.setSaveButtonActive(true);
            activity.lockCounter = 0;
            WallpaperActivity.onSaveButtonPressed(activity);
            // Below Android O the save still happens, but no vibration is played.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Cancels any vibration still running so the click pattern starts fresh.
                activity.vibrator.cancel();
                activity.vibrator.vibrate(VibrationPatterns.getClickPattern());
                return;
            }
            return;
        }
        if (eventType == 103) {
            activity.setSaveButtonActive(false);
        } else if (eventType == 104) {
            activity.setSaveButtonActive(false);
        }
    }
}
