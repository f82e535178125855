/*
 * Encodes text into bytes under the named charset, such as UTF-8; an unknown name throws
 * UnsupportedEncodingException.
 */
package app.util2;

import java.io.UnsupportedEncodingException;

public class StringEncoder2 {

    public static byte[] encodeString(String text, String charsetName, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws UnsupportedEncodingException {
        return text.getBytes(charsetName);
    }
}
