// Stand-in for the AndEngine engine's RatioResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pRatio) {
	}
}
