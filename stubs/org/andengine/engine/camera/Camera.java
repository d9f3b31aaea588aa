// Stand-in for the AndEngine engine's Camera.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mXMin;
	private final float mYMin;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mYMin = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getXMin() {
		return this.mXMin;
	}

	public float getYMin() {
		return this.mYMin;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	/**
	 * Only stores the HUD, while AndEngine's Camera also sets itself as the HUD's camera.
	 */
	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}
}
