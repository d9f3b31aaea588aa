// Stand-in for the AndEngine engine's FixedStepEngine: updates in steps of 1/stepsPerSecond.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		this.mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	void onTickUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while (this.mSecondsElapsedAccumulator >= this.mStepLength) {
			this.mSecondsElapsedAccumulator -= this.mStepLength;
			this.onUpdate(this.mStepLength);
		}
	}
}
