// Stand-in for the AndEngine engine's HoldDetector: a touch kept down in place for 200 ms starts a hold.
package org.andengine.input.touch.detector;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

public class HoldDetector extends BaseDetector {
	private static final long TRIGGER_HOLD_MINIMUM_MILLISECONDS = 200;
	private static final float TRIGGER_HOLD_MAXIMUM_DISTANCE = 10;

	private final IHoldDetectorListener mHoldDetectorListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mPointerID = -1;
	private long mDownTimeMilliseconds;
	private float mDownX;
	private float mDownY;
	private float mHoldX;
	private float mHoldY;
	private boolean mHolding;

	private final Runnable mHoldStarter = new Runnable() {
		@Override
		public void run() {
			if (HoldDetector.this.isEnabled() && HoldDetector.this.mPointerID != -1) {
				HoldDetector.this.mHolding = true;
				HoldDetector.this.mHoldDetectorListener.onHoldStarted(HoldDetector.this, HoldDetector.this.mPointerID, HoldDetector.this.mHoldX, HoldDetector.this.mHoldY);
			}
		}
	};

	public HoldDetector(final IHoldDetectorListener pHoldDetectorListener) {
		this.mHoldDetectorListener = pHoldDetectorListener;
	}

	@Override
	protected boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			this.mHandler.removeCallbacks(this.mHoldStarter);
			this.mPointerID = pTouchEvent.getPointerID();
			this.mDownTimeMilliseconds = SystemClock.uptimeMillis();
			this.mDownX = this.mHoldX = pTouchEvent.getX();
			this.mDownY = this.mHoldY = pTouchEvent.getY();
			this.mHolding = false;
			this.mHandler.postDelayed(this.mHoldStarter, TRIGGER_HOLD_MINIMUM_MILLISECONDS);
			return true;
		}
		if (this.mPointerID != pTouchEvent.getPointerID()) {
			return false;
		}
		this.mHoldX = pTouchEvent.getX();
		this.mHoldY = pTouchEvent.getY();
		final long holdTime = SystemClock.uptimeMillis() - this.mDownTimeMilliseconds;
		if (pTouchEvent.isActionMove()) {
			if (this.mHolding) {
				this.mHoldDetectorListener.onHold(this, holdTime, this.mPointerID, this.mHoldX, this.mHoldY);
			} else if (Math.abs(this.mHoldX - this.mDownX) > TRIGGER_HOLD_MAXIMUM_DISTANCE || Math.abs(this.mHoldY - this.mDownY) > TRIGGER_HOLD_MAXIMUM_DISTANCE) {
				this.mHandler.removeCallbacks(this.mHoldStarter);
				this.mPointerID = -1;
			}
			return true;
		}
		if (pTouchEvent.isActionUp() || pTouchEvent.isActionCancel()) {
			this.mHandler.removeCallbacks(this.mHoldStarter);
			if (this.mHolding) {
				this.mHolding = false;
				this.mHoldDetectorListener.onHoldFinished(this, holdTime, this.mPointerID, this.mHoldX, this.mHoldY);
			}
			this.mPointerID = -1;
			return true;
		}
		return false;
	}

	public interface IHoldDetectorListener {
		void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY);

		void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);

		void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);
	}
}
