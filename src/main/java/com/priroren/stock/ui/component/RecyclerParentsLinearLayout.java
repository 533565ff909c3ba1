/*
 * LinearLayout that watches touches on their way to its children and reports long horizontal
 * swipes to an optional listener. Once a move lies more than 300 pixels sideways from the down
 * point, it is consumed here and reported with its distance and direction. Shorter moves, downs
 * and ups reach the children as usual.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RecyclerParentsLinearLayout extends LinearLayout {

    public RecyclerParentsLinearLayout(Context context) {
        super(context);
    }

    public RecyclerParentsLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerParentsLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 触摸事件，通过px
     */
    float downX = 0;
    float downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, not from the previous move, so each
                // later move past the threshold fires again. E.g. down at x=500, then moves at 150
                // and 140 report 350 and 360.
                if (Math.abs(downX - ev.getX()) > 300) {
                    if (scrollListener != null) {
                        // change is true when the finger is now left of where it went down, and
                        // false when it is to the right.
                        if (downX > ev.getX()) {
                            scrollListener.onHorizontalScroll(Math.abs(downX - ev.getX()), true);
                        } else {
                            scrollListener.onHorizontalScroll(Math.abs(downX - ev.getX()), false);
                        }
                    }
                    // Returning true without calling super keeps this move from the children, even
                    // when no listener is set.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private OnScrollHorizontalListener scrollListener;

    public interface OnScrollHorizontalListener {
        void onHorizontalScroll(float offsetX, boolean change);
    }

    public void setOnScrollHorizontalListener(OnScrollHorizontalListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
