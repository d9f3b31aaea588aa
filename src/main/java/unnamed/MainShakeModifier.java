package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * The edge shake of a home-screen cursor. Kinds 8 and 10, the grid's top and bottom edges, grey the
 * scrollbar while they shake; it returns to its normal grey when the shake ends. The key-up clears
 * selectorBouncing.
 */
public final class MainShakeModifier extends SequenceEntityModifier {
    public final MainActivity activity;
    public final int kind;

    public MainShakeModifier(MainActivity activity, IEntityModifier[] modifiers, int kind) {
        super(modifiers);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        if (this.kind == 8 || this.kind == 10) {
            this.activity.applicationWrapper.scrollbar.setColor(0.3412f, 0.3412f, 0.3412f);
        }
    }
}
