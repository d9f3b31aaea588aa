package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The "Application Details" row of the app-options screen, at the given y. Releasing a press on it
 * opens the system details screen through handleIconTap.
 */
public final class SettingsButton extends PickerButton {
    public SettingsButton(final ApplicationScreenInitializer host, final float y, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(host, y, vertexBufferObjectManager, scene);
    }
}
