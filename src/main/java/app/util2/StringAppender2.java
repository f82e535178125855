/*
 * Appends text to the builder and returns the same builder.
 */
package app.util2;

public class StringAppender2 {

    public static StringBuilder append(StringBuilder builder, String text, String[] labels, int count, double ratio, short level, boolean flag) {
        return builder.append(text);
    }
}
