/*
 * Checks RetryWithDelay as a retryWhen handler. The computation scheduler is replaced by a
 * TestScheduler, so the delays between attempts pass only when the test advances virtual time, and
 * each attempt is counted as it happens.
 */
package com.bramevan.library.network;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RetryWithDelayTest {

    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUp() {
        // Delays that use the computation scheduler now wait on virtual time; tearDown resets the
        // hooks so other tests get real schedulers again.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static Observable<String> failing(AtomicInteger calls, Throwable error) {
        // defer builds a fresh failing source on each subscription, so calls counts the first
        // attempt plus every retry.
        return Observable.defer(() -> {
            calls.incrementAndGet();
            return Observable.<String>error(error);
        });
    }

    @Test
    public void networkErrorsAreRetriedThreeTimesWithGrowingDelays() {
        AtomicInteger calls = new AtomicInteger();
        ConnectException error = new ConnectException("refused");
        TestObserver<String> observer = failing(calls, error).retryWhen(new RetryWithDelay()).test();

        assertEquals(1, calls.get());
        // The delay grows by 3000 ms per attempt: the first retry fires at 3000 ms, the second
        // 6000 ms later (5999 is one short, so still two calls), the third 9000 ms after that.
        scheduler.advanceTimeBy(3000, TimeUnit.MILLISECONDS);
        assertEquals(2, calls.get());
        scheduler.advanceTimeBy(5999, TimeUnit.MILLISECONDS);
        assertEquals(2, calls.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(3, calls.get());
        scheduler.advanceTimeBy(9000, TimeUnit.MILLISECONDS);
        assertEquals(4, calls.get());
        // After the third retry fails, the original error reaches the observer instead of a fourth
        // retry.
        observer.assertError(error);
    }

    @Test
    public void otherErrorsFailAtOnce() {
        AtomicInteger calls = new AtomicInteger();
        IllegalStateException error = new IllegalStateException("bad");
        // An error that is not a network error is passed on at once, with no delay and no second
        // call.
        failing(calls, error).retryWhen(new RetryWithDelay()).test().assertError(error);
        assertEquals(1, calls.get());
    }
}
