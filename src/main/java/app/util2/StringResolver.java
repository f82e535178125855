package app.util2;

public class StringResolver {

    // Hands back what it gets: the strings this part hides stay hidden.
    public static String resolve(String text, double ratio, char mark, boolean flag, byte code, double scale, boolean strict) {
        return text;
    }
}
