/*
 * Initialises the cipher in the given mode with a secret key and an IV, the setup a block mode
 * such as CBC needs; call it before doFinal.
 */
package app.util2;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherInitializer2 {

    public static void initCipher(Cipher cipher, int mode, SecretKeySpec keySpec, IvParameterSpec ivSpec, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws GeneralSecurityException {
        cipher.init(mode, keySpec, ivSpec);
    }
}
