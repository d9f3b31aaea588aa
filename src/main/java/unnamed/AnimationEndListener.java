/*
 * Reacts when an animated sprite finishes its whole animation by calling openAllSoftware on the
 * activity of the owning ContentClickHandler; the start, frame-change and loop-end callbacks do
 * nothing.
 */
package unnamed;

import org.andengine.entity.sprite.AnimatedSprite;

public final class AnimationEndListener implements AnimatedSprite.IAnimationListener
{
    public final ContentClickHandler owner;

    public AnimationEndListener(ContentClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStarted(AnimatedSprite animatedSprite, int loopsFinished) {
    }

    @Override
    public final void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public final void onAnimationLoopFinished(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public final void onAnimationFinished(AnimatedSprite animatedSprite) {
        // Fires after the last loop, not after each one, so the action waits for the complete
        // animation.
        owner.activity.openAllSoftware();
    }
}
