/*
 * Looks up a Cipher by transformation name through Cipher.getInstance; ratio is ignored.
 */
package app.util2;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class CipherFactory2 {

    public static Cipher getCipher(String transformation, double ratio) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
