package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Runs a settings cursor's shake; at its end the cursor goes back to where it stood on the shaken
 * axis (direction 0 left, 1 right, 2 up, 3 down) and the next shake may start.
 */
public final class SettingsShakeModifier extends SequenceEntityModifier {
    public final SettingsActivity activity;
    public final Sprite sprite;
    public final float initialX, initialY;
    public final int direction;

    public SettingsShakeModifier(SettingsActivity activity, IEntityModifier[] modifiers, Sprite sprite, float initialX, float initialY, int direction) {
        super(modifiers);
        this.activity = activity;
        this.sprite = sprite;
        this.initialX = initialX;
        this.initialY = initialY;
        this.direction = direction;
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        if (this.direction < 2) {
            this.sprite.setX(this.initialX);
        } else {
            this.sprite.setY(this.initialY);
        }
        this.activity.shakeRunning = false;
    }
}
