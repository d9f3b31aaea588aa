/*
 * Routes PanelEntity touch codes to the home-screen activity: a press resets the idle counter,
 * marks the controller as not in use and lights the pill; a cancel or a release inside unlights
 * it, and only a release also runs the kind's key action. The kind fixed at construction selects
 * both the highlight setter and the action.
 */
package unnamed;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * A pill at the bottom right of the home screen: kind 0 is A, 1 is B, 2 is + and 3 is -. It lights
 * while pressed, and a tap runs the key's action (- has none on the home screen).
 */
public class PrimaryActionBar extends PanelEntity {
    public final MainActivity activity;
    public final int kind;

    public PrimaryActionBar(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, HUD hud) {
        this(activity, vertexBufferObjectManager, hud, 0);
    }

    protected PrimaryActionBar(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, HUD hud, int kind) {
        // Starts with zero width at x 1280 and y 653, and the HUD is the scene whose touch binding
        // PanelEntity enables.
        super(1280.0f, 653.0f, 0.0f, 62.0f, vertexBufferObjectManager, hud);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleTouch(TouchEvent touchEvent, int action) {
        if (action == 101) {
            activity.idleCounter = 0;
            activity.controllerInUse = false;
            setHighlight(true);
        } else if (action == 104) {
            setHighlight(false);
        } else if (action == 103) {
            setHighlight(false);
            if (this.kind == 0) {
                activity.handlePrimaryAction();
            } else if (this.kind == 1) {
                activity.handleBackAction();
            } else if (this.kind == 2) {
                activity.handlePlusAction();
            }
        }
    }

    /**
     * Kind 3, and any value other than 0 to 2, falls to the options highlight.
     */
    private void setHighlight(boolean highlighted) {
        if (this.kind == 0) {
            this.activity.setPrimaryActionHighlight(highlighted);
        } else if (this.kind == 1) {
            this.activity.setBackActionHighlight(highlighted);
        } else if (this.kind == 2) {
            this.activity.setSaveHighlight(highlighted);
        } else {
            this.activity.setOptionsActionHighlight(highlighted);
        }
    }
}
