/*
 * Turns scene touches on a rectangle into four codes for handleTouch, which subclasses override;
 * the base handleTouch ignores them. The pressed flag records a down inside the area, and
 * cancelled keeps a drag outside from reporting 104 more than once.
 */
package unnamed;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A touchable rectangle. Touches reach handleTouch as 101 pressed, 102 moved, 103 released
 * inside and 104 cancelled (moved out, or released after leaving).
 */
public class PanelEntity extends Rectangle {
    private boolean pressed = false;
    private boolean cancelled = false;

    public PanelEntity(float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        super(x, y, width, height, vertexBufferObjectManager);
        // Binding on action down sends later moves and the up to this area even after the finger
        // has left it, which is how 104 can fire.
        scene.setTouchAreaBindingOnActionDownEnabled(true);
    }

    public void handleTouch(TouchEvent touchEvent, int action) {
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
        boolean inside = contains(touchEvent.getX(), touchEvent.getY());
        if (touchEvent.isActionDown()) {
            if (inside) {
                this.pressed = true;
                this.cancelled = false;
                handleTouch(touchEvent, 101);
            }
        } else if (touchEvent.isActionMove()) {
            handleTouch(touchEvent, 102);
            if (!inside) {
                this.pressed = false;
                if (!this.cancelled) {
                    this.cancelled = true;
                    handleTouch(touchEvent, 104);
                }
            }
        } else if (touchEvent.isActionUp()) {
            // A finger that left and came back was already cleared from pressed, so its release
            // still reports 104.
            if (this.pressed) {
                this.pressed = false;
                handleTouch(touchEvent, 103);
            } else {
                this.cancelled = true;
                handleTouch(touchEvent, 104);
            }
        }
        return true;
    }
}
