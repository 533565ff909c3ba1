/*
 * Draws one of two phases from shared fields that the animators update. While finishProgress is
 * negative, onDraw draws a 270° arc starting at startAngle, which the looping animator turns.
 * finishLoading drives finishProgress from 0 to 1, which first closes a full circle and then draws
 * the check mark in two strokes. Every start cancels both animators first, so only one runs at a
 * time.
 */
package com.priroren.stock.ui.component.statusview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Status spinner of an order being processed: a turning arc while loading; when loading ends a
 * full circle with a check mark is drawn, and the listener is told when that animation is done.
 */
public class CustomStatusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator loadingAnimator;
    private ValueAnimator finishAnimator;
    /**
     * The arc's starting angle in degrees, 0 to 360, written by the loading animator.
     */
    private float startAngle;
    /**
     * Negative selects the spinning arc. Values from 0 to 1 give the progress of the finish
     * drawing.
     */
    private float finishProgress = -1f;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#4289F7"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Starts the turning arc. */
    public void startLoading() {
        cancelAnimators();
        // Returns onDraw to the arc even if a finish animation had already drawn the check mark.
        finishProgress = -1f;
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f);
        loadingAnimator.setDuration(1000);
        // One full turn per second, repeated forever with linear timing, so the arc spins at a
        // steady speed.
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        loadingAnimator.start();
    }

    /**
     * start and startLoadingAnimation both just call startLoading.
     */
    public void start() {
        startLoading();
    }

    public void startLoadingAnimation() {
        startLoading();
    }

    /** Ends loading with the check mark; the listener hears the end of that animation. */
    public void finishLoading(Animator.AnimatorListener listener) {
        // Stops the spinner. finishProgress stays at its old value until the first update, so the
        // arc remains until then.
        cancelAnimators();
        finishAnimator = ValueAnimator.ofFloat(0f, 1f);
        finishAnimator.setDuration(500);
        finishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                finishProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // A null listener is allowed; the animation still runs.
        if (listener != null) {
            finishAnimator.addListener(listener);
        }
        finishAnimator.start();
    }

    private void cancelAnimators() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        if (finishAnimator != null) {
            // Listeners are removed before cancel, so a cancelled finish animation never reaches
            // the caller's end callback. A restart or a detach therefore does not report
            // completion.
            finishAnimator.removeAllListeners();
            finishAnimator.cancel();
            finishAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops both animators so they no longer call invalidate on a detached view.
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The square is inset by one stroke width on each side so the stroke is not clipped. A
        // 100×80 view with a stroke of 4 gives a size of 72, a left of 14 and a top of 4, centred.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        if (finishProgress < 0) {
            canvas.drawArc(rect, startAngle, 270f, false, paint);
            return;
        }
        // The first half of the progress sweeps the circle: 0.25 draws 180°, and 0.5 or more draws
        // the full circle.
        canvas.drawArc(rect, 0, 360f * Math.min(1f, finishProgress * 2), false, paint);
        if (finishProgress > 0.5f) {
            // Maps the second half to p from 0 to 1, with points as fractions of the square. The
            // first 40% draws the short stroke and the remaining 60% draws the long one. At
            // progress 0.85, p is 0.7 and t is 0.5, so the long stroke is half drawn.
            float p = (finishProgress - 0.5f) * 2;
            float x1 = left + size * 0.28f;
            float y1 = top + size * 0.52f;
            float x2 = left + size * 0.45f;
            float y2 = top + size * 0.68f;
            float x3 = left + size * 0.74f;
            float y3 = top + size * 0.36f;
            if (p <= 0.4f) {
                float t = p / 0.4f;
                canvas.drawLine(x1, y1, x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, paint);
            } else {
                float t = (p - 0.4f) / 0.6f;
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x2 + (x3 - x2) * t, y2 + (y3 - y2) * t, paint);
            }
        }
    }
}
