/*
 * Encodes text as UTF-8 bytes, so "é", for example, gives two bytes; the extra parameters are
 * ignored.
 */
package app.util2;

import java.nio.charset.StandardCharsets;

public class TextTransformer {

    public static byte[] transform(String text, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
