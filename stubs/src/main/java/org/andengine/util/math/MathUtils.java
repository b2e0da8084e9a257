// Stand-in for AndEngine (no registry serves it): bookkeeping only, no OpenGL drawing.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
}
