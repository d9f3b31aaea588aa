// Stand-in for the AndEngine engine's FillResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
