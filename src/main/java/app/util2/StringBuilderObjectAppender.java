/*
 * Appends value's string form, or "null" for null, and returns the builder.
 */
package app.util2;

public class StringBuilderObjectAppender {

    public static StringBuilder append(StringBuilder builder, Object value, long stamp, String label, char mark, double ratio, String[] labels) {
        return builder.append(value);
    }
}
