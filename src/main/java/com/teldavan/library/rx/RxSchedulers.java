package com.teldavan.library.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for requests: thread switching (subscribe on the I/O scheduler, deliver on the
 * main thread), retrying a failed request, and polling a request at a fixed period.
 */
public class RxSchedulers {

    /** Runs the request on the I/O scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the request on the I/O scheduler. */
    public static <T> ObservableTransformer<T, T> ioThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    /** Delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /** Resubscribes after a failure, at most the given number of times. */
    public static <T> ObservableTransformer<T, T> retry(long times) {
        return upstream -> upstream.retry(times);
    }

    /** Repeats the request every period seconds after each completion. */
    public static <T> ObservableTransformer<T, T> repeatEvery(long periodSeconds) {
        return upstream -> upstream.repeatWhen(completed -> completed.delay(periodSeconds, TimeUnit.SECONDS));
    }

    /**
     * Repeats the request every period seconds until an item passes stop; that item is still
     * emitted.
     */
    public static <T> ObservableTransformer<T, T> repeatEvery(long periodSeconds, Predicate<T> stop) {
        return upstream -> upstream.repeatWhen(completed -> completed.delay(periodSeconds, TimeUnit.SECONDS))
                .takeUntil(stop);
    }

    /**
     * Polls the request (every 3 seconds, the period of the quotation poll) while poll is true;
     * when false the request runs once. The flag is read when the transformer is made.
     */
    public static <T> ObservableTransformer<T, T> pollWhile(boolean poll) {
        return poll ? repeatEvery(3L) : upstream -> upstream;
    }

    /** Delays each item by the given seconds and delivers it on the main thread. */
    public static <T> FlowableTransformer<T, T> delay(long seconds) {
        return upstream -> upstream.delay(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
