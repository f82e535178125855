package app.util2;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ResponseCodeReader {

    public static int getResponseCode(HttpURLConnection connection, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) throws IOException {
        return connection.getResponseCode();
    }
}
