/*
 * Runs a Task's runInBackground on the given Executor, then posts its result to the main looper,
 * so onCompleted always runs on the main thread.
 */
package com.priroren.stock.chatroom.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs a task's work on its executor and hands the result to onCompleted on the main thread.
 */
public class TaskExecutor {

    public interface Task<T> {
        T runInBackground();

        void onCompleted(T result);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> void execute(final Task<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the runnable before the post, so onCompleted is
                // never called for that task. For this reason DataLoader returns its exceptions as
                // the result instead.
                final T result = task.runInBackground();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(result);
                    }
                });
            }
        });
    }
}
