// Stand-in for the AndEngine engine's LimitedFPSEngine (the loop already ticks at about 60 per second).
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
	}
}
