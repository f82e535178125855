/*
 * Tests whether one string begins with another; an empty prefix always matches, and a null
 * argument throws.
 */
package app.util2;

public class PrefixChecker {

    public static boolean startsWithPrefix(String base64Str, String base64Prefix, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return base64Str.startsWith(base64Prefix);
    }
}
