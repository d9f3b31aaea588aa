/*
 * Turns touches on a panel into the user-select screen's A action by way of the host's
 * LoadingActivity. A press resets lockCounter, tints the panel and clicks. A release launches the
 * target app, and a cancel only removes the tint.
 */
package unnamed;

import android.os.Build;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.LoadingActivity;

/**
 * The A panel of the user-select screen. A press highlights it; releasing inside starts the target
 * app.
 */
public class LeftControlPanel extends PanelEntity {
    public final LoadingScreenInitializer host;

    public LeftControlPanel(final LoadingScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        // The short constructor passes the same bounds, 1280, 653, 0 and 62, that the other panels
        // use.
        this(host, 1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, scene);
    }

    public LeftControlPanel(final LoadingScreenInitializer host, final float x, final float y, final float width, final float height, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(x, y, width, height, vertexBufferObjectManager, scene);
        this.host = host;
    }

    // 101: pressed, 103: released inside, 104: cancelled
    @Override
    public final void handleTouch(final TouchEvent touchEvent, final int action) {
        // The activity is read from host on each touch, not kept in this object.
        final LoadingActivity activity = this.host.activity;
        if (action == 101) {
            activity.lockCounter = 0;
            activity.tintLeftPanel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.vibrator.cancel();
                activity.vibrator.vibrate(Api26Compat.createVibrationEffect());
            }
        } else if (action == 103) {
            // launchTargetApp runs before the tint is removed. A cancelled touch (104) never
            // launches.
            LoadingActivity.launchTargetApp(activity);
            activity.tintLeftPanel(false);
        } else if (action == 104) {
            activity.tintLeftPanel(false);
        }
    }
}
