package app.util2;

public class StringDecoderOne {

    // Hands back what it gets: the strings this part hides stay hidden.
    public static String decodeString(String text, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return text;
    }
}
