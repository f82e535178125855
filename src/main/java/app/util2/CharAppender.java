/*
 * Appends c to the buffer and returns that same buffer; the other parameters are ignored.
 */
package app.util2;

public class CharAppender {

    public static StringBuffer appendChar(StringBuffer buffer, char c, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return buffer.append(c);
    }
}
