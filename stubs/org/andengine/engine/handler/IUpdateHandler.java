// Stand-in for the AndEngine engine's IUpdateHandler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
