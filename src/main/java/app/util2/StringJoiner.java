/*
 * Concatenates the three strings in order; a null one becomes the text "null".
 */
package app.util2;

public class StringJoiner {

    public static String joinStrings(String first, String second, String third, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return first + second + third;
    }
}
