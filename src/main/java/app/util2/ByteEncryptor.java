/*
 * Hands input, key and iv to CipherHelper.decryptBytes and returns what it gives back; other
 * parameters are ignored.
 */
package app.util2;

public class ByteEncryptor {

    public static byte[] transformBytes(byte[] input, String key, String iv, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return CipherHelper.decryptBytes(input, key, iv);
    }
}
