package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;

import ph.quaritia.nxlauncher.MainActivity;

// The All Software button's fade-in when the main row is shown; once it ends, the button takes taps.
public final class PanelParallelModifier extends ParallelEntityModifier {
    public PanelParallelModifier(IEntityModifier[] modifiers) {
        super(modifiers);
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        MainActivity.animationDone = true;
    }
}
