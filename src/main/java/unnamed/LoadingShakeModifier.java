package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

import ph.quaritia.nxlauncher.LoadingActivity;

/**
 * The edge shake of the user-select cursor: the given steps one after another. When it ends the
 * cursor may shake again (isMoving is cleared). kind is the direction, 0 left, 1 right, 2 up, 3 down.
 */
public final class LoadingShakeModifier extends SequenceEntityModifier {
    public final LoadingActivity activity;

    public LoadingShakeModifier(final LoadingActivity activity, final IEntityModifier[] modifiers, final Sprite sprite, final float limit, final float interval, final int kind) {
        super(modifiers);
        this.activity = activity;
    }

    @Override
    protected void onModifierFinished(final IEntity item) {
        super.onModifierFinished(item);
        this.activity.isMoving = false;
    }
}
