/*
 * Clamps min to at least 0 and makes a negative max positive; randInt includes max, randLong
 * scales nextDouble, which stays below 1.
 */
package neither.tubetycoon.utils;

import java.util.Random;

public class RandomUtils {

	public static int randInt(int min, int max) {
		min = Math.max(0, min);
		if (max < 0) {
			max = Math.abs(max);
		}
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	public static long randLong(long min, long max) {
		min = Math.max(0, min);
		if (max < 0) {
			max = Math.abs(max);
		}
		Random rand = new Random();
		return (long) (rand.nextDouble() * (max - min)) + min;
	}
}
