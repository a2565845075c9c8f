// Stand-in for android.util.FloatMath, removed from Android in API 23 (the app targets an older platform): float maths through java.lang.Math.
package android.util;

public class FloatMath {
	public static float ceil(float value) {
		return (float) Math.ceil(value);
	}
}
