// Stand-in for the AndEngine engine's MathUtils.
package org.andengine.util.math;

public class MathUtils {
	public static float arrayAverage(final float[] pValues) {
		float sum = 0;
		for (final float value : pValues) {
			sum += value;
		}
		return sum / pValues.length;
	}
}
