package app.util2;

public class BuilderConverter {

    public static String buildString(StringBuilder builder, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return builder.toString();
    }
}
