/*
 * Keeps events in the "events" table of events.db through EntryDatabase; AppInfo.createConfig
 * builds an instance lazily, and RequestRunnable deletes sent entries from it.
 */
package app.util2;

import android.content.Context;

import java.util.List;

/** The events waiting to be sent, kept in an EntryDatabase. */
public class EventStore extends EntryDatabase {

    public EventStore(Context context) {
        super(context, "events.db", "events");
    }

    public List<Entry> loadEvents() {
        return queryEntries(false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, "");
    }

    public void saveEvent(Entry event) {
        saveEntry(event);
    }

    /**
     * Hands count and limit to DatabaseCleaner.clearEntries; strict is not passed on.
     */
    public void trimEvents(int count, boolean flag, int limit, boolean strict) {
        DatabaseCleaner.clearEntries(this, flag, (byte) 0, ' ', 0, 0, count, limit, (short) 0, new String[]{}, "");
    }
}
