/*
 * Draws an int from 0 to bound minus one from the given Random; bound must be positive, so 6, for
 * example, yields 0 to 5.
 */
package app.util2;

import java.util.Random;

public class RandomInts {

    public static int randomInt(Random random, int bound, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return random.nextInt(bound);
    }
}
