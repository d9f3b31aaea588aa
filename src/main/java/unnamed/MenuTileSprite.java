/*
 * Touch-driven menu tile. onAreaTouched turns raw down, move and up events into the pressed,
 * cancelled and released actions of handleTouch, which tints the sprite and, on release, either
 * activates this tile or moves the controller cursor to it and confirms. The pressed and cancelled
 * flags carry state between the events of one gesture, and every path reports the event as
 * handled.
 */
package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

public final class MenuTileSprite extends TiledSprite {
    public final MainActivity activity;
    public final int index;
    public boolean pressed = false;
    public boolean cancelled = false;

    public MenuTileSprite(final MainActivity activity, final float x, final ITiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene, final int index) {
        // Every tile sits at the same y of 503 with an 86 by 86 size; only x differs.
        super(x, 503.0f, 86.0f, 86.0f, tiledTextureRegion, vertexBufferObjectManager);
        this.activity = activity;
        this.index = index;
        // Binding on action down keeps move and up events coming to this tile after the finger
        // leaves it, which the cancel handling relies on.
        scene.setTouchAreaBindingOnActionDownEnabled(true);
    }

    // 101: pressed, 102: moved, 103: released inside, 104: cancelled
    public final void handleTouch(final TouchEvent touchEvent, final int action) {
        if (action == 101) {
            this.setColor(0.8f, 0.8f, 0.8f);
        }
        else if (action == 103) {
            // Release also resets the activity's idle count and records the input source before
            // deciding what the tap does.
            this.setColor(1.0f, 1.0f, 1.0f);
            activity.selectSoundPending = Boolean.TRUE;
            activity.controllerInUse = false;
            activity.idleCounter = 0;
            activity.inputSource = 100001;
            // If the visible bottom selector overlaps this tile, the tile is activated directly;
            // otherwise the cursor jumps here and the confirm path runs.
            if (activity.bottomSelectorSprite.isVisible() && activity.bottomSelectorSprite.collidesWith(this)) {
                activity.activateTile(this.index);
            }
            else {
                MainActivity.menuState = 103;
                activity.controllerCursor = this.index;
                activity.handleConfirm();
            }
        }
        else if (action == 104) {
            this.setColor(1.0f, 1.0f, 1.0f);
        }
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            // Bounds use strict comparisons, so a down exactly on an edge is not a press.
            if (touchEvent.getX() > this.getX() && touchEvent.getX() < this.getX() + this.getWidth() && touchEvent.getY() > this.getY() && touchEvent.getY() < this.getY() + this.getHeight()) {
                this.pressed = true;
                this.cancelled = false;
                this.handleTouch(touchEvent, 101);
                return true;
            }
        }
        else if (touchEvent.isActionMove()) {
            this.handleTouch(touchEvent, 102);
            if (touchEvent.getX() > this.getX() && touchEvent.getX() < this.getX() + this.getWidth() && touchEvent.getY() > this.getY() && touchEvent.getY() < this.getY() + this.getHeight()) {
                return true;
            }
            // Leaving the tile ends the press, and the cancelled flag makes the colour reset run
            // only once per gesture.
            this.pressed = false;
            if (!this.cancelled) {
                this.cancelled = true;
                this.handleTouch(touchEvent, 104);
                return true;
            }
        }
        else if (touchEvent.isActionUp()) {
            if (this.pressed) {
                this.pressed = false;
                this.handleTouch(touchEvent, 103);
                return true;
            }
            if (!this.cancelled) {
                this.cancelled = true;
                this.handleTouch(touchEvent, 104);
            }
        }
        return true;
    }
}
