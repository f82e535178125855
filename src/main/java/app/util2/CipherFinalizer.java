/*
 * Runs input through the cipher in one doFinal call and returns the result; the cipher must be
 * initialised first.
 */
package app.util2;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class CipherFinalizer {

    public static byte[] doFinal(Cipher cipher, byte[] input, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws GeneralSecurityException {
        return cipher.doFinal(input);
    }
}
