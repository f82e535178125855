/*
 * Decodes a byte array to a String by passing only the bytes to BytesDecoder.decodeBytes.
 */
package app.util2;

public class ByteDecoder {

    public static String decodeBytes(byte[] bytes, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return BytesDecoder.decodeBytes(bytes);
    }
}
