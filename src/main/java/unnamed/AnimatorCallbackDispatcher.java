/*
 * Routes animator start, end and cancel callbacks to one of several targets, chosen by the kind
 * code fixed at construction. Kind 0 clears an ActionBarOverlayLayout's running top animator and
 * fling flag when its animation ends or is cancelled; kind 1 pushes tint from a TintableView's
 * tint items onto the view at start and end; kind 2 snaps a FocusRingDrawable to its final state
 * on cancel; kind 3 disables a SwitchGroup and its toggle while the animation runs. Any event a
 * kind doesn't handle falls through to the empty AnimatorListenerAdapter method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class AnimatorCallbackDispatcher extends AnimatorListenerAdapter {
    /**
     * Selects the branch in each callback; target must be of the type that branch casts to, or a
     * ClassCastException is thrown when that branch runs.
     */
    public final int kind;

    public final Object target;

    public AnimatorCallbackDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                // Cleared here and in onAnimationEnd, so the reference and flag are reset however
                // the animation stops.
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                break;
            case 2:
                super.onAnimationCancel(animation);
                FocusRingDrawable drawable = (FocusRingDrawable) target;
                // Cancel jumps t to 1.0 instead of leaving it part-way, and invalidateSelf asks
                // for a redraw at that value.
                drawable.t = 1.0F;
                drawable.invalidateSelf();
                break;
            case 3:
                SwitchGroup group = (SwitchGroup) target;
                // Re-enabled on cancel as on end, so a cancelled animation also undoes the
                // disabling done in onAnimationStart.
                group.setEnabled(true);
                group.toggle.setEnabled(true);
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                break;
            case 1:
                TintableView view = (TintableView) target;
                // Iterates over a copy of view.tintItems, so changes made to the list during the
                // setTintList calls don't affect the loop.
                ArrayList tintItems = new ArrayList<TintItem>(view.tintItems);

                int size = tintItems.size();

                for (int item = 0; item < size; item++) {
                    TintItem tint = (TintItem) tintItems.get(item);
                    ColorStateList t = tint.tintState.tintList;
                    // Items with no tint list are skipped; when several have one, each is applied
                    // in list order.
                    if (t != null) view.setTintList(t);
                }
                break;
            case 3:
                SwitchGroup group = (SwitchGroup) target;
                group.setEnabled(true);
                group.toggle.setEnabled(true);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
                TintableView view = (TintableView) target;
                ArrayList tintItems = new ArrayList<TintItem>(view.tintItems);

                int size = tintItems.size();

                for (int i = 0; i < size; ++i) {
                    TintItem tint = (TintItem) tintItems.get(i);
                    TintState state = tint.tintState;
                    ColorStateList tintList = state.tintList;
                    if (tintList != null) {
                        // Resolves the color for the item's stored state set, falling back to the
                        // list's default color when no entry matches.
                        int color = tintList.getColorForState(state.stateSet, tintList.getDefaultColor());
                        view.setTint(color);
                    }
                }
                break;
            case 3:
                SwitchGroup group = (SwitchGroup) target;
                // Both stay disabled for the length of the animation; onAnimationEnd or
                // onAnimationCancel enables them again.
                group.setEnabled(false);
                group.toggle.setEnabled(false);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }
}
