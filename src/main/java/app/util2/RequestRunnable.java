/*
 * When run, deletes one entry, found by its key and timestamp, from the store that
 * AppInfo.createConfig returns; both fields are set once in the constructor.
 */
package app.util2;

/** Deletes an event that has been sent from the store. */
public class RequestRunnable implements Runnable {
    final PendingStore cache;
    final Entry entry;

    RequestRunnable(PendingStore cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void run() {
        EntryDeleter.deleteEntry(AppInfo.createConfig(), entry.getKey(), entry.getTimestamp(false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, ""), ' ', (byte) 0, ' ', (byte) 0, false, new String[]{}, "", new String[]{}, "");
    }
}
