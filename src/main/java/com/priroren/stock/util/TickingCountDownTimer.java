/*
 * Counts down from a duration passed to start, calling onTick about once a second with the time
 * left and onFinish when it runs out. The Handler is bound to the looper of the thread that
 * constructs the timer, so both callbacks run there. Each tick schedules the next one, and cancel
 * sets a flag and removes pending messages. Timing uses elapsedRealtime, so wall-clock changes do
 * not shift it.
 */
package com.priroren.stock.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 循环定时器
 */
public abstract class TickingCountDownTimer {

    private long millisInFuture;

    /**
     * Fixed at 1000 ms; nothing in this class changes it.
     */
    private long countDownInterval = 1000;

    private long stopTimeInMillis;
    private boolean cancelled = false;

    public TickingCountDownTimer() {
    }

    /**
     * 取消计时
     */
    public final synchronized void cancel() {
        // The flag also stops a message that has already been dequeued but is waiting for the
        // lock, which removeMessages cannot reach.
        cancelled = true;
        tickHandler.removeMessages(1);
    }

    /**
     * 开始计时
     */
    public synchronized final TickingCountDownTimer start(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        cancelled = false;

        // A zero or negative duration calls onFinish synchronously on the caller's thread, with no
        // tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeInMillis = SystemClock.elapsedRealtime() + this.millisInFuture;

        // The first tick is sent immediately, so onTick first sees roughly the full duration.
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
        return this;
    }

    /**
     * 定时完成
     */
    public abstract void onFinish();

    /**
     * 计时消息处理
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (TickingCountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();

                // Once finished, no further message is scheduled.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();

                    TickingCountDownTimer.this.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;

                    long delay;
                    if (millisLeft < countDownInterval) {
                        // last tick: wait only for the remaining time
                        long millisTemp = millisLeft - tickDuration;
                        // Example: with 450 ms left and an onTick taking 20 ms, the delay is 430
                        // ms, which lands on the finish time.
                        delay = (millisTemp >= 0 ? millisTemp : 0);
                    } else {
                        delay = countDownInterval - tickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) {
                            // Example: an onTick taking 2300 ms gives -1300, which is raised to
                            // 700, so whole missed intervals are skipped.
                            delay += countDownInterval;
                        }
                    }

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    /**
     * 每个间隔回调一次
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    public abstract void onTick(long millisUntilFinished);
}
