/*
 * Keeps one lazily made instance with a cached thread pool. execute runs a Request on a pool
 * thread and posts the outcome to the main handler. A thrown exception and a null result are both
 * reported through onError, so a callback cannot tell them apart.
 */
package com.priroren.stock.chatroom.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the room requests off the main thread and delivers their results to the callback on the
 * main thread.
 */
public class NetworkManager {

    /** One room request: sends the params and returns the parsed result (null when it failed). */
    public interface Request<P, R> {
        R execute(P params) throws Exception;
    }

    private static NetworkManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that threads racing on the first call still get a single instance.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public <P, R> void execute(final Request<P, R> request, final P params,
                               final ApiCallbacks.RequestCallback2<R> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                R result = null;
                try {
                    result = request.execute(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied to a final local because the anonymous Runnable can only capture
                // effectively final variables, and result is assigned twice above.
                final R delivered = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback still lets the request run; only the delivery is
                        // skipped.
                        if (callback == null) {
                            return;
                        }
                        if (delivered == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess(delivered);
                        }
                    }
                });
            }
        });
    }
}
