/*
 * Returns everything written so far to a StringWriter as a single String.
 */
package app.util2;

import java.io.StringWriter;

public class WriterText {

    public static String toText(StringWriter writer, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return writer.toString();
    }
}
