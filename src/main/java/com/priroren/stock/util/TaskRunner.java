package com.priroren.stock.util;

import android.os.AsyncTask;

/**
 * Runs the project's AsyncTasks on the shared thread pool, so they do not queue behind each other.
 */
public class TaskRunner {

    @SafeVarargs
    public static <P, G, R> void execute(AsyncTask<P, G, R> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
