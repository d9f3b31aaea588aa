// Stand-in for the AndEngine engine's Scene: background colour, touch areas and the scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground = new Background(0, 0, 0);
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Background getBackground() {
		return this.mBackground;
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pTouchAreaBindingOnActionDownEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	// An area bound on ACTION_DOWN gets the rest of its gesture; otherwise the topmost (last registered) area that contains the point, then the listener.
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final ITouchArea boundTouchArea = pSceneTouchEvent.isActionDown() ? null : this.mBoundTouchAreas.get(pointerID);
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			this.mBoundTouchAreas.remove(pointerID);
		}
		if (boundTouchArea != null && this.onAreaTouchEvent(boundTouchArea, pSceneTouchEvent)) {
			return true;
		}
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea != boundTouchArea && touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mBoundTouchAreas.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		float[] local = { pSceneTouchEvent.getX(), pSceneTouchEvent.getY() };
		// An area that is not an Entity gets the scene coordinates as its local ones in this stub,
		// whereas in the engine ITouchArea itself declares convertSceneToLocalCoordinates, so
		// every area converts them.
		if (pTouchArea instanceof Entity) {
			local = ((Entity) pTouchArea).convertSceneToLocalCoordinates(local[0], local[1]);
		}
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
