// Stand-in for the AndEngine engine's WakeLockOptions.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
