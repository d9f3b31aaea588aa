package unnamed;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * Scrolls the All Software grid to the selected row over 0.1 s (kind 0 up, 1 down), then moves the
 * scrollbar to the new position the way a drag does.
 */
public final class ScrollEntityModifier extends MoveYModifier {
    public final MainActivity activity;
    public final int kind;

    public ScrollEntityModifier(MainActivity activity, float fromY, float toY, int kind) {
        super(0.1f, fromY, toY);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        TouchScrollPanel panel = this.activity.applicationWrapper;
        float scrolled = Math.abs(panel.content.getY() + 87.0f) / (panel.content.getHeight() - panel.getHeight());
        panel.scrollbar.setY(4.0f + (panel.getHeight() - 8.0f - panel.scrollbar.getHeight()) * scrolled);
    }
}
