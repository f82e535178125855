/*
 * Turns an X.509-encoded key spec into a PublicKey through the given KeyFactory, whose algorithm
 * must match the key or InvalidKeySpecException is thrown; the trailing parameters are ignored.
 */
package app.util2;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyFactory {

    public static PublicKey generatePublicKey(KeyFactory keyFactory, X509EncodedKeySpec keySpec, int count, float scale, float weight, long stamp, boolean flag, boolean strict, boolean enabled, String[] labels, byte code) throws InvalidKeySpecException {
        return keyFactory.generatePublic(keySpec);
    }
}
