/*
 * Turns the button into a 60-second resend countdown. startCountDown() disables it, saves its text
 * the first time, and starts a CountDownTimer that rewrites the label each second until onFinish
 * restores the text and re-enables it. Restarting cancels the running timer first, and so does
 * detaching from the window.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * "Get code" button: after {@link #startCountDown()} it is disabled for 60 seconds, showing the
 * seconds left, and then shows its former text again.
 */
public class CountDownButton extends AppCompatButton {

    private static final int SECONDS = 60;
    private CountDownTimer timer;
    private CharSequence originalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        // The text is saved only once, so a restart mid-count doesn't save the countdown label.
        if (originalText == null) {
            originalText = getText();
        }
        setEnabled(false);
        setText("重新获取(" + SECONDS + "s)");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little under the full second, so rounding shows 59 for 58 987 ms
                // instead of 58.
                setText("重新获取(" + Math.round(millisUntilFinished / 1000.0) + "s)");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(originalText);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
