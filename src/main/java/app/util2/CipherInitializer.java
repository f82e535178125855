/*
 * Initialises the cipher in the given mode, such as Cipher.ENCRYPT_MODE, with a public key; it
 * must come before doFinal.
 */
package app.util2;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import javax.crypto.Cipher;

public class CipherInitializer {

    public static void initCipher(Cipher cipher, int mode, PublicKey key, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws GeneralSecurityException {
        cipher.init(mode, key);
    }
}
