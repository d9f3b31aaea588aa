/*
 * Only passes kind 1 to PrimaryActionBar. Its layout and touch handling come from that superclass.
 */
package unnamed;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

// The B pill (Back).
public final class BackActionBar extends PrimaryActionBar {
    public BackActionBar(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, HUD hud) {
        super(activity, vertexBufferObjectManager, hud, 1);
    }
}
