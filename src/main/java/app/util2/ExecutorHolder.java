/*
 * Holds one process-wide single-thread executor, so submitted tasks run one at a time in
 * submission order.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private static final ExecutorService pool = Executors.newSingleThreadExecutor();

    public static ExecutorService getPool() {
        return pool;
    }
}
