package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The 140x140 frame that holds the user's avatar. Touching it confirms the user as the A panel
 * does: the panel lights while pressed and the target app starts on release.
 */
public final class AvatarFrame extends LeftControlPanel {
    public AvatarFrame(final LoadingScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(host, 0.0f, 0.0f, 140.0f, 140.0f, vertexBufferObjectManager, scene);
    }
}
