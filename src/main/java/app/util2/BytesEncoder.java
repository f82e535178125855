package app.util2;

import java.io.UnsupportedEncodingException;

public class BytesEncoder {

    public static byte[] getBytes(String text, String charsetName, byte byteValue, String[] strings, byte secondByte, char charValue, String[] moreStrings, double doubleValue, boolean flag, String label, double secondDouble) throws UnsupportedEncodingException {
        return text.getBytes(charsetName);
    }
}
