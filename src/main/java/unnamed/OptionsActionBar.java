/*
 * Kind 3 of PrimaryActionBar, so a press lights it through setOptionsActionHighlight and a release
 * inside runs no key action.
 */
package unnamed;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

// The - pill.
public final class OptionsActionBar extends PrimaryActionBar {
    public OptionsActionBar(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, HUD hud) {
        super(activity, vertexBufferObjectManager, hud, 3);
    }
}
