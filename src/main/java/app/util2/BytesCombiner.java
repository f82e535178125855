/*
 * Returns a new array holding first followed by second; lengths 3 and 2, for example, give five
 * bytes, with second starting at index 3.
 */
package app.util2;

public class BytesCombiner {

    public static byte[] combine(byte[] first, byte[] second, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        byte[] combined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }
}
