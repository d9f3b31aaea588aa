// Stand-in for the AndEngine engine's TouchEvent: a MotionEvent in camera coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final float mX;
	private final float mY;
	private final MotionEvent mMotionEvent;

	public TouchEvent(final float pX, final float pY, final MotionEvent pMotionEvent) {
		this.mX = pX;
		this.mY = pY;
		this.mMotionEvent = pMotionEvent;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getAction() {
		return this.mMotionEvent.getActionMasked();
	}

	public int getPointerID() {
		return this.mMotionEvent.getPointerId(this.mMotionEvent.getActionIndex());
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}

	public boolean isActionDown() {
		return this.getAction() == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return this.getAction() == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return this.getAction() == MotionEvent.ACTION_UP;
	}

	public boolean isActionCancel() {
		return this.getAction() == MotionEvent.ACTION_CANCEL;
	}
}
