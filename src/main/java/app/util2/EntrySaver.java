/*
 * Sets the key on an entry through Entry.setKey with fixed extra arguments.
 */
package app.util2;

public class EntrySaver {

    public static void writeEntry(Entry event, String key, long stamp) {
        event.setKey(key, (short) 64, true);
    }
}
