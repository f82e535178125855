/*
 * Submits a Runnable to an ExecutorService and returns its Future, whose get yields null on
 * success.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TaskSubmitter {

    public static Future submitTask(ExecutorService executor, Runnable task, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        return executor.submit(task);
    }
}
