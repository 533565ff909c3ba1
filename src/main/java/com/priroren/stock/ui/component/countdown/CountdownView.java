/*
 * Keeps the whole seconds left in secondsLeft, which an Android CountDownTimer lowers about once a
 * second, and each change redraws the view. start cancels any running timer before making a new
 * one, so only one timer drives the field, and detaching stops it. The view measures itself to fit
 * "00:00:00" in the current paint plus its padding.
 */
package com.priroren.stock.ui.component.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import skin.support.content.res.SkinCompatResources;

/**
 * Shows the time left as HH:MM:SS and counts it down each second to 00:00:00.
 */
public class CountdownView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountDownTimer timer;
    private long secondsLeft;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the layout's android:textColor (a colour resource, as the skin gives it), else #333333
        int color = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0);
        textPaint.setColor(color != 0 ? SkinCompatResources.getColor(context, color) : Color.parseColor("#333333"));
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Counts down the given number of seconds. */
    public void start(long seconds) {
        if (timer != null) {
            timer.cancel();
        }
        // Negative input counts from zero: the timer runs for 0 ms and onFinish shows 00:00:00.
        secondsLeft = Math.max(0, seconds);
        invalidate();
        timer = new CountDownTimer(secondsLeft * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating absorbs ticks that come a few milliseconds early:
                // 59 998 ms left shows 60 s, not 59.
                secondsLeft = Math.round(millisUntilFinished / 1000.0);
                invalidate();
            }

            @Override
            public void onFinish() {
                secondsLeft = 0;
                invalidate();
            }
        };
        timer.start();
    }

    public void setCountdown(long seconds) {
        start(seconds);
    }

    /** Counts down from now to the target time, both in seconds, or both in milliseconds. */
    public void start(long now, long target) {
        long diff = Math.max(0, target - now);
        // If either value is above 100 000 000 000, both are taken as milliseconds, and a
        // difference of 90 500 ms becomes 90 s with the remainder dropped.
        boolean millis = now > 100_000_000_000L || target > 100_000_000_000L;
        start(millis ? diff / 1000 : diff);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Sized to the two-digit pattern, so the width stays put as the digits change.
        int w = (int) Math.ceil(textPaint.measureText("00:00:00")) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 3725 s splits into 1 h, 2 min and 5 s and shows 01:02:05.
        long h = secondsLeft / 3600;
        long m = (secondsLeft % 3600) / 60;
        long s = secondsLeft % 60;
        String text = String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Baseline that centres the digits vertically in the view.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so its ticks stop once the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
