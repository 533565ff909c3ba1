package com.priroren.stock.image.basic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The time-share and k-line chart of a futures contract: the stock chart ({@link TimeImageView})
 * with a statistic run when a tap turns the screen to landscape.
 */
public class FutureTimeImageView extends TimeImageView {

    private Runnable futureStat;

    public FutureTimeImageView(Context context) {
        super(context);
    }

    public FutureTimeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs when a tap on the chart turns the screen to landscape. */
    public void setFutureStat(Runnable futureStat) {
        this.futureStat = futureStat;
    }

    public void reset() {
        resetState();
    }

    public boolean isCrossLineShowing() {
        return isDrawIndexLine();
    }

    public void setRects(Rect titleRect, Rect leftAxis, Rect middleRect, Rect bottomRect) {
        setLayoutRects(titleRect, leftAxis, middleRect, bottomRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        int before = activity == null ? -1 : activity.getRequestedOrientation();
        boolean handled = super.onTouchEvent(event);
        if (futureStat != null && activity != null && before != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            futureStat.run();
        }
        return handled;
    }
}
