// Stand-in for the AndEngine engine's TouchOptions (only the first pointer is used here).
package org.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
		return this;
	}
}
