package app.util2;

import android.content.Context;

public class AppInfo {
    /** The application's context, which the host sets before the event store is used. */
    public static Context context;
    private static RetryPolicy retryPolicy;
    private static EventStore eventStore;

    public static synchronized RetryPolicy getInstance() {
        if (retryPolicy == null)
            retryPolicy = new RetryPolicy();
        return retryPolicy;
    }

    public static synchronized EventStore createConfig() {
        if (eventStore == null)
            eventStore = new EventStore(context);
        return eventStore;
    }
}
