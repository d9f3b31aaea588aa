/*
 * Kind 2 of PrimaryActionBar: a press lights it through setSaveHighlight, and a release inside
 * runs handlePlusAction on the activity.
 */
package unnamed;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

// The + pill (Options, Save).
public final class SaveActionBar extends PrimaryActionBar {
    public SaveActionBar(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, HUD hud) {
        super(activity, vertexBufferObjectManager, hud, 2);
    }
}
