/*
 * Applies a connect timeout in milliseconds to an HttpURLConnection; zero means wait indefinitely,
 * and a negative value throws.
 */
package app.util2;

import java.net.HttpURLConnection;

public class ConnectionSettings {

    public static void applyConnectTimeout(HttpURLConnection connection, int timeoutMs, boolean flag, String label, float scale, double ratio, long stamp, long limit, String note, boolean strict) {
        connection.setConnectTimeout(timeoutMs);
    }
}
