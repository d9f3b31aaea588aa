package unnamed;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;

import ph.quaritia.nxlauncher.MainActivity;

// The Album tile's press: it flashes on its open-book frame, then the album opens (TileEffectModifier kind 5).
public final class TileFlashModifier extends TileEffectModifier {
    public TileFlashModifier(MainActivity activity, int index) {
        super(activity, new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new AlphaModifier(0.1f, 0.0f, 0.8f) }, index, 5);
    }
}
