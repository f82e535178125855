package app.util2;

public class CacheEntryTask implements Runnable {
    final PendingStore cache;
    final UploadEvent entry;

    CacheEntryTask(PendingStore cache, UploadEvent entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void run() {
        AppInfo.createConfig().saveEvent(entry);
    }
}
