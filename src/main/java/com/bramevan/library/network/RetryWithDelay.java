/*
 * Retry handler shaped for retryWhen: each upstream error is paired with an attempt number, and
 * connection or timeout errors are answered with a growing timer that triggers resubscription,
 * while other errors end the stream.
 */
package com.bramevan.library.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** 
 * @description:  自定义重连操作
 * 
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * 最大重试次数
     */
    private int maxRetries = 3;
    /**
     * 重试间隔，毫秒
     */
    private long retryDelayMillis = 3000;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        // Numbers errors 1 to 4; zip stops after the fourth, so at most four errors are paired.
        return observable.zipWith(Observable.range(1, maxRetries + 1),
                new BiFunction<Throwable, Integer, RetryAttempt>() {
                    @Override
                    public RetryAttempt apply(Throwable throwable, Integer integer) throws Exception {
                        return new RetryAttempt(throwable, integer);
                    }
                }).flatMap(new Function<RetryAttempt, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(RetryAttempt attempt) throws Exception {
                // Only attempts 1 to 3 pass the count check; a fourth qualifying error is
                // rethrown.
                if ((attempt.error instanceof ConnectException
                        || attempt.error instanceof SocketTimeoutException
                        || attempt.error instanceof TimeoutException)
                        && (attempt.retryCount < maxRetries + 1)) {

                    // Delay grows linearly: 3000 ms, 6000 ms and 9000 ms for attempts 1, 2 and 3.
                    long delay = retryDelayMillis + (attempt.retryCount - 1) * retryDelayMillis;

                    return Observable.timer(delay, TimeUnit.MILLISECONDS);
                }
                // Any other exception type is rethrown at once, without retry.
                return Observable.error(attempt.error);
            }
        });
    }

    private class RetryAttempt {
        private Throwable error;
        private int retryCount;

        public RetryAttempt(Throwable error, int retryCount) {
            this.retryCount = retryCount;
            this.error = error;
        }
    }
}
