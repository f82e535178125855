/*
 * Appends text to the builder and returns that same builder; the extra parameters are ignored.
 */
package app.util2;

public class StringAppender {

    public static StringBuilder appendTo(StringBuilder builder, String text, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return builder.append(text);
    }
}
