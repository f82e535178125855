/*
 * Resolves a key string by passing it to CipherHelper.resolveName, which joins it with that
 * class's prefix and suffix constants.
 */
package app.util2;

public class KeyResolver {

    public static String resolveKey(String encryptedKey, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return CipherHelper.resolveName(encryptedKey, false, (byte) 79, '!', 1.4980407496235718E11, 9377.902F, 22739, 2143521062702L, (short) 94, new String[]{""}, "");
    }
}
