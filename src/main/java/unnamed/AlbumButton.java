/*
 * Routes touches on the wallpaper screen's Album panel to WallpaperActivity. Unlike the
 * app-options panels, which act on release, it acts on the press itself (101), and 103 or 104 only
 * drop the highlight.
 */
package unnamed;

import android.os.Build;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.WallpaperActivity;

/**
 * The Album (minus) button in the wallpaper screen's bottom row. A press highlights it and runs
 * onAlbumButtonPressed; release or cancel clears the highlight.
 */
public final class AlbumButton extends PanelEntity {
    public final WallpaperActivity activity;

    public AlbumButton(WallpaperActivity activity, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        // Starts zero-wide at x 1280, y 653 and 62 high, the same box the app-options A panel
        // starts with.
        super(1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, scene);
        this.activity = activity;
    }

    @Override
    public final void handleTouch(TouchEvent touchEvent, int eventType) {
        if (eventType == 101) {
            activity.setAlbumButtonActive(true);
            // Zeroed on every press, as the key tasks zero it on every key.
            activity.lockCounter = 0;
            WallpaperActivity.onAlbumButtonPressed(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Cancelling first stops any vibration still running, so each click pattern starts
                // fresh. Devices below API 26 get no click feedback.
                activity.vibrator.cancel();
                activity.vibrator.vibrate(VibrationPatterns.getClickPattern());
            }
        } else if (eventType == 103 || eventType == 104) {
            activity.setAlbumButtonActive(false);
        }
    }
}
