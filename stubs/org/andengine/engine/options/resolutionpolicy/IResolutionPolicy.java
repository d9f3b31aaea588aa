// Stand-in for the AndEngine engine's IResolutionPolicy (touches are mapped by the view's size).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
