/*
 * Rounds half up to a long, returning 0 for NaN.
 */
package neither.tubetycoon.utils;

public class MathUtils {

	public static long round(double d) {
		if (d != d) // NaN check
			return 0;

		return (long) Math.floor(d + 0.5d);

	}
}
