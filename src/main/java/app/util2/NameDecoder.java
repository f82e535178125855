/*
 * Decodes a name by handing it, with the key and IV, to CipherHelper.decodeString, which returns
 * an empty string on failure.
 */
package app.util2;

public class NameDecoder {

    public static String decodeName(String name, String key, String iv, char mark, int count, String[] labels, short level, boolean flag, String[] extras, boolean enabled, double ratio) {
        return CipherHelper.decodeString(name, key, iv, true, (byte) 13, '/', 3.5170023145417755E11, 2982.244F, 17839, 9745226217776L, (short) 74, new String[]{"", "", "", "", ""}, "");
    }
}
