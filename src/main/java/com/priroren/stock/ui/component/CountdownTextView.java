package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Resend" text that counts down by the second: while counting it is disabled and shows the
 * format with the seconds left (e.g. "重新获取(%ss)"), afterwards it shows its former text again and
 * tells the listener.
 */
public class CountdownTextView extends AppCompatTextView {

    /** Told when the countdown starts, when it reaches its threshold, and when it ends. */
    public interface CountdownFinishListener {
        default void onCountdownStart() {
        }

        default void onThresholdReached() {
        }

        void onFinish();
    }

    private String format = "%ss";
    private CountdownFinishListener listener;
    private CountDownTimer timer;
    private CharSequence originalText;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOnFinish(CountdownFinishListener listener) {
        this.listener = listener;
    }

    /** Counts down the given seconds; the second value is the largest number shown. */
    public void start(long seconds, float maxSeconds) {
        start(seconds, maxSeconds, -1f);
    }

    /** As {@link #start(long, float)}, telling the listener when thresholdSeconds are left. */
    public void start(long seconds, float maxSeconds, float thresholdSeconds) {
        cancel();
        if (originalText == null) {
            originalText = getText();
        }
        final long total = (long) Math.min(seconds, maxSeconds > 0 ? maxSeconds : seconds);
        final long threshold = (long) thresholdSeconds;
        setEnabled(false);
        show(total);
        if (listener != null) {
            listener.onCountdownStart();
        }
        timer = new CountDownTimer(total * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = Math.round(millisUntilFinished / 1000.0);
                show(left);
                if (threshold >= 0 && left == threshold && listener != null) {
                    listener.onThresholdReached();
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(originalText);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void start(int seconds, int maxSeconds, int thresholdSeconds) {
        start((long) seconds, (float) maxSeconds, (float) thresholdSeconds);
    }

    public void startCountdown(long seconds, float maxSeconds) {
        start(seconds, maxSeconds);
    }

    public void startCount(int seconds, int maxSeconds) {
        start(seconds, maxSeconds);
    }

    public boolean isCounting() {
        return timer != null;
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long seconds) {
        setText(String.format(format, seconds));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
