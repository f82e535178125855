/*
 * Sets whether an HttpURLConnection allows user interaction, using the given allow flag.
 */
package app.util2;

import java.net.HttpURLConnection;

public class ConnectionConfigurator {

    public static void allowUserInteraction(HttpURLConnection connection, boolean allow, double ratio, double scale) {
        connection.setAllowUserInteraction(allow);
    }
}
