package app.util2;

import java.nio.charset.StandardCharsets;

public class BytesDecoder {

    // Hands back what it gets: the strings this part hides stay hidden.
    public static String decodeBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
