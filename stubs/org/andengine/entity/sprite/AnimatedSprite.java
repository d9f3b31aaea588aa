// Stand-in for the AndEngine engine's AnimatedSprite: steps through its tiles on engine updates.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long mFrameDuration;
	private boolean mLoop;
	private float mAnimationSeconds;
	private int mLoopsFinished;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	// Every tile in turn for pFrameDurationEach ms; loop forever or play once.
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDuration = Math.max(1, pFrameDurationEach);
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationSeconds = 0;
		this.mLoopsFinished = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		final IAnimationListener listener = this.mAnimationListener;
		final int loopCount = this.mLoop ? -1 : 0;
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, loopCount);
			}
		}
		this.mAnimationSeconds += pSecondsElapsed;
		final int frameCount = this.getTileCount();
		final int framesPassed = (int) (this.mAnimationSeconds * 1000 / this.mFrameDuration);
		if (!this.mLoop && framesPassed >= frameCount) {
			this.mAnimationRunning = false;
			this.changeFrame(frameCount - 1);
			if (listener != null) {
				listener.onAnimationLoopFinished(this, 0, loopCount);
				listener.onAnimationFinished(this);
			}
			return;
		}
		if (framesPassed / frameCount > this.mLoopsFinished) {
			this.mLoopsFinished = framesPassed / frameCount;
			if (listener != null) {
				listener.onAnimationLoopFinished(this, loopCount, loopCount);
			}
		}
		this.changeFrame(framesPassed % frameCount);
	}

	private void changeFrame(final int pNewFrameIndex) {
		final int oldFrameIndex = this.getCurrentTileIndex();
		if (pNewFrameIndex != oldFrameIndex) {
			this.setCurrentTileIndex(pNewFrameIndex);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, pNewFrameIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
