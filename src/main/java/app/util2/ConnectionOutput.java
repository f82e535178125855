package app.util2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class ConnectionOutput {

    public static OutputStream openOutputStream(HttpURLConnection connection, boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) throws IOException {
        return connection.getOutputStream();
    }
}
