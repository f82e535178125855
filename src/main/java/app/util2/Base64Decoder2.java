/*
 * Decodes Base64-encoded input bytes with android.util.Base64 under the given flags; the remaining
 * parameters are not read.
 */
package app.util2;

import android.util.Base64;

public class Base64Decoder2 {

    public static byte[] decodeBase64(byte[] input, int flags, double ratio, String label, long stamp, long limit, boolean flag, boolean strict, short level, float scale, String[] labels) {
        return Base64.decode(input, flags);
    }
}
