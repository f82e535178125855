/*
 * Encodes the input bytes as Base64 bytes with android.util.Base64 under the given flags; other
 * parameters are ignored.
 */
package app.util2;

import android.util.Base64;

public class Base64Encoder {

    public static byte[] encodeBase64(byte[] input, int flags, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return Base64.encode(input, flags);
    }
}
