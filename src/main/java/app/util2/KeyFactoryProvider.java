/*
 * Returns a KeyFactory for the algorithm name, such as RSA, and throws NoSuchAlgorithmException if
 * none exists; other parameters are ignored.
 */
package app.util2;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;

public class KeyFactoryProvider {

    public static KeyFactory getKeyFactory(String algorithm, boolean flag, byte code, float scale, short level) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm);
    }
}
