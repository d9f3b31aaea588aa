package unnamed;

import org.andengine.entity.modifier.MoveXModifier;

// Slides the app row onto the nearest slot after a fling, over 0.1 s (kind 0 back to the slot's start, 1 on to the next).
public final class SnapModifier extends MoveXModifier {
    public final TouchScrollPanel panel;
    public final int kind;

    public SnapModifier(TouchScrollPanel panel, float fromX, float toX, int kind) {
        super(0.1f, fromX, toX);
        this.panel = panel;
        this.kind = kind;
    }
}
