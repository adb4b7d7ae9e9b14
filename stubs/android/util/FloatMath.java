/*
 * Stand-in for android.util.FloatMath, which Android removed in API 23; the viewer's pinch code
 * still calls it.
 */
package android.util;

public final class FloatMath {
	private FloatMath() {
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
