package app.util2;

public class ObfuscationDecoder {

    // Hands back what it gets: the strings this part hides stay hidden.
    public static String decode(String text) {
        return text;
    }
}
