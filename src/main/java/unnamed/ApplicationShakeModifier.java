package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

import ph.quaritia.nxlauncher.ApplicationActivity;

/**
 * The edge shake of the app-options cursor: the given steps one after another. When it ends the
 * cursor may shake again (isAnimating is cleared). kind is the direction, 0 left, 1 right, 2 up, 3
 * down.
 */
public final class ApplicationShakeModifier extends SequenceEntityModifier {
    public final ApplicationActivity activity;

    public ApplicationShakeModifier(final ApplicationActivity activity, final IEntityModifier[] modifiers, final Sprite sprite, final float duration, final float delay, final int kind) {
        super(modifiers);
        this.activity = activity;
    }

    @Override
    protected void onModifierFinished(final IEntity item) {
        super.onModifierFinished(item);
        this.activity.isAnimating = false;
    }
}
