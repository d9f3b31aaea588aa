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
        WallpaperActivity wallpaperActivity = this.activity;
        if (eventType == 101) {
            wallpaperActivity.setSaveButtonActive(true);
            wallpaperActivity.lockCounter = 0;
            WallpaperActivity.onSaveButtonPressed(wallpaperActivity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wallpaperActivity.vibrator.cancel();
                wallpaperActivity.vibrator.vibrate(VibrationPatterns.getClickPattern());
                return;
            }
            return;
        }
        if (eventType == 103) {
            wallpaperActivity.setSaveButtonActive(false);
        } else if (eventType == 104) {
            wallpaperActivity.setSaveButtonActive(false);
        }
    }
}
