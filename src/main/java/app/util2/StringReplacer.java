/*
 * Replaces the first match of target in text; target is a regular expression, and the replacement
 * may use group references.
 */
package app.util2;

public class StringReplacer {

    public static String replaceFirstMatch(String text, String target, String replacement, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return text.replaceFirst(target, replacement);
    }
}
