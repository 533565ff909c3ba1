/*
 * Claims every gesture for the scroll view itself. Because interception returns true from the down
 * event onward, child views receive no touches and the inherited HorizontalScrollView handling
 * does the scrolling. Per gesture it records the down point and sets a dragging flag once a move
 * passes the system touch slop. Down, up and cancel each reset that flag.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that intercepts every touch event and tracks whether a drag has started.
 */

public class RecyclerViewHorizontalScrollerView extends HorizontalScrollView {
    public RecyclerViewHorizontalScrollerView(Context context) {
        super(context);
    }

    public RecyclerViewHorizontalScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHorizontalScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private int lastX = 0;
    private int lastY = 0;
    private int downX = 0;
    private int downY = 0;
    private boolean dragging = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Scaled distance a finger may travel before movement counts as a drag. It is looked up on
        // every event.
        int mTouchSlop = configuration.getScaledTouchSlop();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - downX;
                int deltaY = y - downY;
                // Only positive deltas are compared, so only rightward or downward movement sets
                // dragging. E.g. with slop 16, moving from x=100 to x=120 sets it, but moving to
                // x=80 does not.
                if (!dragging && (deltaX > mTouchSlop || deltaY > mTouchSlop)) {
                    dragging = true;
                    Math.abs(deltaX);
                    Math.abs(deltaY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        lastX = x;
        lastY = y;
        // true for every action, so from ACTION_DOWN on this view's own onTouchEvent receives the
        // gesture instead of the children.
        return true;
    }
}
