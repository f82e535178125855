package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaCipherUtil {

    private static final String decryptString = BytesDecoder.decodeBytes(new byte[]{});
    private static final String keyBeta = BytesDecoder.decodeBytes(new byte[]{});
    private static final String encrypt = BytesDecoder.decodeBytes(new byte[]{});
    private static final String cipherTransformation = BytesDecoder.decodeBytes(new byte[]{});
    private static final String charsetName = BytesDecoder.decodeBytes(new byte[]{});

    // Transforms the input bytes with the resolved key data and returns the result as text, or null on failure.
    public static String decrypt(final String input, final int mode){

        try {
            String charsetTemp = charsetName;
            return new String(
                            Base64Encoder.encodeBase64(
                                    BytesCombiner.combine(
                                            BytesEncoder.getBytes(
                                                    input,
                                                    StringResolver.resolve(charsetTemp, 2.7447447242164417E11, 'v', true, (byte) 10, 3.9502905387533746E11, true),
                                                    (byte) 10,
                                                    new String[]{"", ""}, (byte) 107, '5',
                                                    new String[]{"", "", "", ""}, 6.546030349256846E11, true, "", 5.262649897299151E11),
                                            TextTransformer.transform(
                                                    StringResolver.resolve(decryptString, 7.178054274820063E11, 'N', false, (byte) 42, 2.8738247672745135E11, true),
                                                    true, (byte) 19, 'S', 2.0361447358570706E11, 5906.391f, 13061, 8931645385154L,
                                                    (short) 39, new String[]{"", ""}, ""),
                                            false, (byte) 77, '\u000E', 1.8404370686840494E11, 2393.1582f, 28205, 8500145450942L,
                                            (short) 22, new String[]{"", "", ""}, ""),
                                    0, false, (byte) 66, '\u000B',
                                    4.238085222709916E11, 1239.4539f, 1512, 5501253516705L, (short) 69, new String[]{"", ""}, ""),
                    StringResolver.resolve(
                            charsetTemp, 5.3912163748909814E11, '\u000B', true,
                            (byte) 7, 6.022030715762454E11, false));
        } catch (Exception e) {
            return null;
        }
    }

    public static PublicKey getPublicKey(final String asBase64, final double dFix, final short sFix,
                                         final int iFix, final double dFix1, final float fFix,
                                         final byte bFix)
            throws UnsupportedEncodingException,
            NoSuchAlgorithmException,
            InvalidKeySpecException {

        var keyFactory = KeyFactoryProvider.getKeyFactory(
                    StringResolver.resolve(
                    encrypt, 5.822946513950054E11, 'F', false,
                    (byte) 13, 3.03249412356844E11, false),
                    true, (byte) 99,9754.869f, (short) 81);
        var x509EncodedKeySpec = new X509EncodedKeySpec(
                Base64Decoder2.decodeBase64(
                        BytesEncoder.getBytes(
                                asBase64,
                                StringResolver.resolve(charsetName, 2.8926133472952075E11, '~', true, (byte) 118, 3.115620260183772E11, true),
                                (byte) 81, new String[]{"", ""},
                                (byte) 40, 'f', new String[]{"", "", "", "", ""},
                                8.948794412866243E11, true, "", 5.192090928247662E11
                        ),
                        0,
                        2.1842380537102017E11, "",
                        4614776189333L, 1958465719644L,
                        true, true, (short) 45, 7031.9595f,
                        new String[]{"", "", "", ""}
                )
        );
        return (RSAPublicKey) PublicKeyFactory.generatePublicKey(keyFactory, x509EncodedKeySpec, 29436, 2142.1165f,
                                                5017.7915f, 2500978051079L, false, false,
                        true, new String[]{"", ""}, (byte) 91);
    }

    public static byte[] encryptBytes(final byte[] input, final PublicKey publicKey, final long lFix) {
        try {
            Cipher cipher = CipherFactory.getCipher(
                    StringResolver.resolve(cipherTransformation, 1.7700910708676538E11, 't', false, (byte) 76, 9.868995951781387E11, true),
                    true, (byte) 78, '2', 5.974490677533119E11, 5658.8174f, 2933, 8466076937847L,
                            (short) 70, new String[]{"","",""}, "");
            CipherInitializer.initCipher(
                    cipher, Cipher.ENCRYPT_MODE, publicKey,
                    false, (byte) 91, 'V',
                    1.988434408907796E11, 7777.9287f, 25455, 8874781065121L,
                            (short) 56, new String[]{"","",""}, "");
            return CipherFinalizer.doFinal(
                    cipher, input, false, (byte) 34, '\u0011',
                    1.8770468831431146E11, 4995.3613f, 20256, 136688257974L,
                    (short) 16, new String[]{"",""}, "");
        } catch (Exception e) {
            return null;
        }
    }
}
