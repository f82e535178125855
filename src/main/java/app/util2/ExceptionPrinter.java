package app.util2;

import java.io.IOException;

public class ExceptionPrinter {

    public static void printStackTrace(IOException exception, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        exception.printStackTrace();
    }
}
