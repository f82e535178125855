/*
 * Returns the builder's contents as a String; other parameters are ignored.
 */
package app.util2;

public class MessageBuilder {

    public static String build(StringBuilder builder, char mark, byte code, boolean flag, double ratio, double scale, float weight) {
        return builder.toString();
    }
}
