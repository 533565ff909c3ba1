/*
 * Runs caller-supplied work on a single background thread and hands each result back to the
 * Android main thread. A caller implements TaskCallback and passes it to execute. TaskRunner calls
 * runInBackground on the worker thread, then posts onCompleted with the returned value through a
 * main-looper Handler. The executor has one thread, so tasks run one at a time in the order they
 * were submitted.
 */
package com.priroren.stock.chatroom.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    private Executor executor;
    private Handler handler;
    private static AsyncExecutor instance;


    private AsyncExecutor() {
        // One worker thread means queued tasks run strictly in sequence, so a long task delays
        // every later one.
        executor = Executors.newSingleThreadExecutor();
        // results are delivered on the main thread
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance, and with it only
     * one worker thread.
     */
    public static synchronized AsyncExecutor getInstance() {
        if (instance == null) {
            instance = new AsyncExecutor();
        }
        return instance;
    }


    public interface TaskCallback<T> {
        T runInBackground();

        void onCompleted(T result);
    }

    public <T> void execute(TaskCallback<T> callback) {
        if (executor != null) {
            executor.execute(new TaskRunner<T>(callback));
        }
    }

    private class TaskRunner<T> implements Runnable {
        private TaskCallback<T> task;

        public TaskRunner(TaskCallback<T> task) {
            this.task = task;
        }

        @Override
        public void run() {
            // The result is held in a final local so the posted Runnable can capture it; if
            // runInBackground throws, nothing is posted and onCompleted is not called.
            final T object = task.runInBackground();
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(object);
                    }
                });
            }
        }
    }
}
