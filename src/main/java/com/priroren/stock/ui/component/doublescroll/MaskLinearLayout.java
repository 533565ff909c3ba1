/*
 * LinearLayout that gives a delayed pressed highlight. A touch that stays still for 200 ms turns
 * the background light gray. Release, cancel or a clear horizontal swipe turns it white and drops
 * any pending change. Every event still goes on to the normal dispatch, so children receive the
 * whole gesture.
 */
package com.priroren.stock.ui.component.doublescroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MaskLinearLayout extends LinearLayout {

    public MaskLinearLayout(Context context) {
        this(context, null);
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private float downY;
    private float downX;


    /**
     * Posted on each down with a 200 ms delay; the up, cancel and swipe branches remove it, so a
     * quick tap never shows the gray.
     */
    private Runnable restoreBackground = new Runnable() {
        @Override
        public void run() {
            setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
    };

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                postDelayed(restoreBackground, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.WHITE);
                removeCallbacks(restoreBackground);
                break;
            case MotionEvent.ACTION_MOVE:
                float diffY = Math.abs(ev.getY() - downY);
                float diffX = Math.abs(ev.getX() - downX);
                // Counts as a swipe only when horizontal travel passes 50 px and is larger than
                // vertical travel; for example dx 60, dy 20 resets the background, while dx 60, dy
                // 70 leaves it.
                if (diffX > 50 && (diffX - diffY) > 0) {
                    setBackgroundColor(Color.WHITE);
                    removeCallbacks(restoreBackground);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
