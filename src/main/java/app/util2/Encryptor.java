/*
 * Forwards input, key, iv and some of the extra arguments to CipherHelper.encryptBytes and returns
 * its result.
 */
package app.util2;

public class Encryptor {

    public static byte[] encrypt(byte[] input, String key, String iv, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return CipherHelper.encryptBytes(input, key, iv, label, flag, level, level, flag, flag, flag);
    }
}
