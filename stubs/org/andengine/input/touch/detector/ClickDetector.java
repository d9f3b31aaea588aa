// Stand-in for the AndEngine engine's ClickDetector: down then up, quick and nearly in place.
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector extends BaseDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;
	private static final float TRIGGER_CLICK_MAXIMUM_DISTANCE = 20;

	private final IClickDetectorListener mClickDetectorListener;
	private int mPointerID = -1;
	private long mDownTimeMilliseconds;
	private float mDownX;
	private float mDownY;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	@Override
	protected boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			this.mPointerID = pTouchEvent.getPointerID();
			this.mDownTimeMilliseconds = SystemClock.uptimeMillis();
			this.mDownX = pTouchEvent.getX();
			this.mDownY = pTouchEvent.getY();
			return true;
		}
		if ((pTouchEvent.isActionUp() || pTouchEvent.isActionCancel()) && this.mPointerID == pTouchEvent.getPointerID()) {
			final boolean click = pTouchEvent.isActionUp() && SystemClock.uptimeMillis() - this.mDownTimeMilliseconds <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS
					&& Math.abs(pTouchEvent.getX() - this.mDownX) <= TRIGGER_CLICK_MAXIMUM_DISTANCE && Math.abs(pTouchEvent.getY() - this.mDownY) <= TRIGGER_CLICK_MAXIMUM_DISTANCE;
			this.mPointerID = -1;
			if (click) {
				this.mClickDetectorListener.onClick(this, pTouchEvent.getPointerID(), pTouchEvent.getX(), pTouchEvent.getY());
			}
			return click;
		}
		return false;
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
