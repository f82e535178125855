/*
 * Returns the application-level Context reachable from the given Context, via
 * getApplicationContext.
 */
package app.util2;

import android.content.Context;

public class AppContextProvider {

    public static Context applicationContextOf(Context context, char mark, int count, boolean flag, long stamp) {
        return context.getApplicationContext();
    }
}
