// Stand-in for the AndEngine engine's ScrollDetector: a drag past a few units starts a scroll; deltas are between events.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector extends BaseDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private int mPointerID = -1;
	private boolean mTriggering;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	@Override
	protected boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
		final float x = this.getX(pTouchEvent);
		final float y = this.getY(pTouchEvent);
		if (pTouchEvent.isActionDown()) {
			this.mPointerID = pTouchEvent.getPointerID();
			this.mTriggering = false;
			this.mLastX = x;
			this.mLastY = y;
			return true;
		}
		if (this.mPointerID != pTouchEvent.getPointerID()) {
			return false;
		}
		final float distanceX = x - this.mLastX;
		final float distanceY = y - this.mLastY;
		if (pTouchEvent.isActionMove()) {
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScroll(this, this.mPointerID, distanceX, distanceY);
			} else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				this.mTriggering = true;
				this.mScrollDetectorListener.onScrollStarted(this, this.mPointerID, distanceX, distanceY);
			} else {
				return true;
			}
			this.mLastX = x;
			this.mLastY = y;
			return true;
		}
		if (pTouchEvent.isActionUp() || pTouchEvent.isActionCancel()) {
			if (this.mTriggering) {
				this.mScrollDetectorListener.onScrollFinished(this, this.mPointerID, distanceX, distanceY);
			}
			this.mTriggering = false;
			this.mPointerID = -1;
			return true;
		}
		return false;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
