/*
 * A Runnable that, when run, saves its entry by calling saveEvent on a fresh
 * AppInfo.createConfig() result.
 */
package app.util2;

public class CacheEntryTask implements Runnable {
    final PendingStore cache;
    final Entry entry;

    CacheEntryTask(PendingStore cache, Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void run() {
        AppInfo.createConfig().saveEvent(entry);
    }
}
