package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// A sprite of the given size at its parent's origin (the All Software button, the avatar); the panel or button holding it takes the touches.
public final class TouchableSprite extends Sprite {
    public TouchableSprite(float width, float height, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        super(0.0f, 0.0f, width, height, textureRegion, vertexBufferObjectManager);
    }
}
