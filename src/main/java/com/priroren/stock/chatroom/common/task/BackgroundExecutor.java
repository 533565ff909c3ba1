package com.priroren.stock.chatroom.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background runner of the live-room requests: one worker thread, results back on the
 * main thread.
 */
public class BackgroundExecutor {

    public interface BackgroundTask<T> extends TaskExecutor.Task<T> {
    }

    private static BackgroundExecutor instance;

    private final TaskExecutor executor;

    private BackgroundExecutor(ExecutorService service) {
        executor = new TaskExecutor(service);
    }

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public <T> void execute(BackgroundTask<T> task) {
        executor.execute(task);
    }
}
