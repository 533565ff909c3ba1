/*
 * Runs two countdowns behind one shared instance. The display countdown turns the remaining
 * milliseconds of each tick into an mm:ss string for the single registered listener. The seconds
 * countdown only stores the remaining whole seconds in elapsedSeconds, and resume restarts it from
 * that value.
 */
package com.priroren.stock.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 显示剩余时间
 */
public class TimerManager {
    /**
     * Set from the seconds countdown's remaining time, truncated to whole seconds: 4,999 ms left
     * stores 4, so resume loses the sub-second part. onFinish sets it to 0.
     */
    public static long elapsedSeconds = 0;
    private TickingCountDownTimer displayTimer;
    private TickingCountDownTimer secondsTimer;
    private String displayText = "";
    private SimpleDateFormat timeFormat;
    private Date date;
    private TimerManager.TimerListener listener;

    public TimerManager() {
        timeFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        timeFormat.applyPattern("mm:ss");
        // UTC treats the millisecond count as a duration with no local offset, so 125,000 ms shows
        // 02:05. The pattern has no hours, so 3,725,000 ms also shows 02:05.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        date = new Date();
        displayTimer = new TickingCountDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                // An exception from formatting or from the listener is printed and does not
                // propagate out of onTick.
                try {
                    date.setTime(millisUntilFinished);
                    if (null != listener) {
                        listener.onTick(timeFormat.format(date), millisUntilFinished);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                if (null != listener) {
                    listener.onFinish();
                }
            }
        };

        secondsTimer = new TickingCountDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedSeconds = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                elapsedSeconds = 0;
            }
        };
    }

    public static TimerManager getInstance() {
        return TimerManager.InstanceHolder.INSTANCE;
    }

    public void start() {
        if (null != displayTimer) {
            displayTimer.cancel();
        }
    }

    public void resume() {
        if (null != secondsTimer) {
            secondsTimer.start(elapsedSeconds * 1000);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops delivery of ticks and
     * finishes.
     */
    public void setListener(TimerManager.TimerListener listener) {
        this.listener = listener;
    }

    private static class InstanceHolder {
        private static final TimerManager INSTANCE = new TimerManager();
    }

    public interface TimerListener {
        public void onTick(String formatedTimeStr, long millis);

        public void onFinish();
    }

    public void startFrom(long millis) {
        if (null != displayTimer) {
            displayTimer.start(millis);
        }
    }
}
