/*
 * Returns the shared single-thread executor from ExecutorHolder; every parameter is ignored.
 */
package app.util2;

import java.util.concurrent.ExecutorService;

public class EventTag {

    public static ExecutorService getExecutor(boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return ExecutorHolder.getPool();
    }
}
