/*
 * Looks up a Cipher by transformation name through Cipher.getInstance, which throws a
 * GeneralSecurityException subtype when none matches; other parameters are ignored.
 */
package app.util2;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public class CipherFactory {

    public static Cipher getCipher(String transformation, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
