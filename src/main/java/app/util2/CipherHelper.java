/*
 * Converts strings and byte arrays through a symmetric cipher. The transformation, key algorithm
 * and charset are decoded once into static constants when the class loads. decryptString turns
 * text into charset bytes, runs them through Encryptor.encrypt with the key and IV, then
 * Base64-encodes the result. decodeString Base64-decodes its input and passes it to
 * ByteEncryptor.transformBytes. Both return an empty string on any exception. decryptBytes and
 * encryptBytes build key and IV specs from the charset bytes of key and iv, and return null on
 * failure.
 */
package app.util2;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    /**
     * Passed with suffix to StringJoiner.joinStrings in resolveName, which is their only use in
     * this class.
     */
    private static final String prefix = BytesDecoder.decodeBytes(
            new byte[]{});

    private static final String suffix = BytesDecoder.decodeBytes(
            new byte[]{});

    /**
     * Shared by both cipher-building methods, so encryption and decryption use one transformation.
     */
    private static final String transformation = BytesDecoder.decodeBytes(
            new byte[]{});

    /**
     * Charset for every String-to-byte conversion here, so key and IV byte lengths depend on it.
     */
    private static final String charsetName = BytesDecoder.decodeBytes(
            new byte[]{});

    /**
     * Algorithm name given to every SecretKeySpec built from the key string.
     */
    private static final String keyAlgorithm = BytesDecoder.decodeBytes(
            new byte[]{});

    public static String decryptString(String ciphertext, String key, String iv, byte code, double ratio, float scale, double offset, String[] labels, float weight, float factor, short level, boolean flag, double limit) {
        try {
            // The input is charset-encoded, encrypted, then Base64-encoded, in that order; the
            // outer String is built from the Base64 bytes.
            String plainDecoded = new String(
                    Base64Encoder.encodeBase64(Encryptor.encrypt(StringEncoder2.encodeString(ciphertext, charsetName, true, (byte) 67, '1', 2.2231637766818967E11, 5228.1216F, 15093, 1928915440978L, (short) 64, new String[]{"", ""}, ""), key, iv, false, (byte) 52, 'W', 2.6631063756139783E11, 7421.1196F, 24819, 9152356571538L, (short) 44, new String[]{"", "", ""}, ""), 0, true, (byte) 82, '9', 9.483487176295529E11, 3722.87F, 28524, 9306583356452L, (short) 8, new String[]{"", "", "", ""}, ""),
                    charsetName);
            return plainDecoded;
        } catch (Exception e) {
            // Any failure, from charset lookup to cipher errors, collapses to an empty string,
            // which callers cannot tell apart from an empty result.
            return "";
        }
    }

    public static String decodeString(String obfuscated, String key, String iv, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        try {
            // Base64 decoding runs before the cipher transform, so the input must be Base64 text.
            String base64Text = new String(
                    ByteEncryptor.transformBytes(
                            Base64Decoder.decodeBase64(obfuscated, 0, true, (byte) 124, '.', 2.1343640861473636E11, 4575.6016F, 15071, 3917529160697L, (short) 89, new String[]{"", "", "", ""}, ""),
                            key, iv, true, (byte) 90, '\u001A', 9.172074566763546E11, 982.74725F, 1078, 31458146749L, (short) 49, new String[]{""}, ""), charsetName);
            return base64Text;
        } catch (Exception e) {
            return "";
        }
    }

    public static String resolveName(String prefixedCipher, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return StringJoiner.joinStrings(
                prefixedCipher,
                prefix,
                suffix,
                true, (byte) 21, 'H', 8.492140712321599E11, 3449.0264F, 10960, 4731914174096L, (short) 90, new String[]{"", "", "", ""}, "");
    }

    public static byte[] decryptBytes(byte[] encryted, String key, String iv){
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charsetName), keyAlgorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(charsetName));
            // Key and IV come from charsetName bytes, so their byte length, not their character
            // count, must suit the transformation.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(encryted);
        } catch (Exception e) {
            // Returns null on any exception, so callers must null-check before using the result.
            return null;
        }

    }

    public static byte[] encryptBytes(byte[] input, String key, String iv, String label, boolean flag, short level, short limit, boolean first, boolean second, boolean third) {
        try {
            // Each step here goes through a helper wrapper, but the order matches decryptBytes:
            // get the cipher, build the specs, init in encrypt mode, finish.
            Cipher cipher = CipherFactory2.getCipher(transformation, 1.4075325997968314E11);
            SecretKeySpec keySpec = new SecretKeySpec(
                    StringEncoder2.encodeString(key, charsetName, false, (byte) 102, '_', 1.283919739458477E11, 3273.871F, 32133, 1232894627971L, (short) 56, new String[]{"", ""}, ""),
                    keyAlgorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(
                    StringEncoder2.encodeString(iv, charsetName, false, (byte) 24, '\u0016', 2.0243929865263116E11, 6772.0015F, 26175, 7329910995334L, (short) 95, new String[]{"", "", ""}, ""));
            CipherInitializer2.initCipher(cipher, Cipher.ENCRYPT_MODE, keySpec, ivSpec, false, (byte) 11, '*', 8.784103351007651E11, 386.85815F, 5796, 8144796109980L, (short) 25, new String[]{""}, "");
            return CipherFinalizer.doFinal(cipher, input, false, (byte) 46, 'X', 9.092405097125367E11, 6491.762F, 25951, 1025636817081L, (short) 76, new String[]{"", "", "", "", ""}, "");
        } catch (Exception e) {
            // Null on any failure, as in decryptBytes.
            return null;
        }
    }
}
