package unnamed;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;

// The All Software button's fade-in when the main row is shown.
public final class PanelParallelModifier extends ParallelEntityModifier {
    public PanelParallelModifier(IEntityModifier[] modifiers) {
        super(modifiers);
    }
}
