// Stand-in for the AndEngine engine's RectangularShape: size, scene-space hit test and collision.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Only corners (0,0) and (width,height) are mapped, so a rotated shape gets their box; AndEngine
 * uses all four vertices.
 */
public abstract class RectangularShape extends Shape {
	protected float mWidth;
	protected float mHeight;

	// Fields only: subclasses may override setSize and setPosition.
	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pVertexBufferObjectManager);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = pWidth * 0.5f;
		this.mScaleCenterY = pHeight * 0.5f;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	// left, top, right, bottom in scene coordinates
	private float[] getSceneBounds() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	public boolean collidesWith(final IShape pOtherShape) {
		// A Line gives false here; AndEngine's RectangularShape tests Lines too.
		if (!(pOtherShape instanceof RectangularShape)) {
			return false;
		}
		final float[] a = this.getSceneBounds();
		final float[] b = ((RectangularShape) pOtherShape).getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}
}
