package unnamed;

import android.os.Build;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.ApplicationActivity;

/**
 * The A ("OK") panel of the app-options screen, and the touch behaviour of its other buttons: a
 * press highlights, releasing inside acts. Here the action is A's: act on the row under the cursor.
 */
public class ApplicationAPanel extends PanelEntity {
    public final ApplicationScreenInitializer host;

    public ApplicationAPanel(final ApplicationScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        this(host, 1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, scene);
    }

    public ApplicationAPanel(final ApplicationScreenInitializer host, final float x, final float y, final float width, final float height, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(x, y, width, height, vertexBufferObjectManager, scene);
        this.host = host;
    }

    protected void highlight(final boolean on) {
        this.host.activity.setAPanelHighlight(on);
    }

    protected void act() {
        ApplicationActivity.handleIconTap(this.host.activity);
    }

    // 101: pressed, 103: released inside, 104: cancelled
    @Override
    public final void handleTouch(final TouchEvent touchEvent, final int action) {
        final ApplicationActivity activity = this.host.activity;
        if (action == 101) {
            activity.lockCounter = 0;
            highlight(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.vibrator.cancel();
                activity.vibrator.vibrate(Api26Compat.createVibrationEffect());
            }
        } else if (action == 103) {
            act();
            highlight(false);
        } else if (action == 104) {
            highlight(false);
        }
    }
}
