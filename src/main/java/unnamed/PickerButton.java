package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A 720x70 row of the app-options screen, here "Change Application Icon" below the version text. A
 * press moves the cursor onto the row; releasing acts on it as A does (here: the image picker).
 */
public class PickerButton extends ApplicationAPanel {
    public PickerButton(final ApplicationScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        this(host, 440.0f, vertexBufferObjectManager, scene);
    }

    public PickerButton(final ApplicationScreenInitializer host, final float y, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(host, 280.0f, y, 720.0f, 70.0f, vertexBufferObjectManager, scene);
    }

    @Override
    protected void highlight(final boolean on) {
        if (on) {
            this.host.activity.selectorSprite.setPosition(getX() - 5.0f, getY() - 5.0f);
        }
    }
}
