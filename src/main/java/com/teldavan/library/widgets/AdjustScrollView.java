/*
 * Vertical scroll container that decides on each touch move whether to take the gesture away from
 * its children. It intercepts only moves at least as vertical as horizontal, and only while
 * enableScroll is true. lastX and lastY carry the previous event's position between calls, and
 * setEnableScroll can switch interception off at any time. Children gaining focus do not reach the
 * superclass's focus handling.
 */
package com.teldavan.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class AdjustScrollView extends NestedScrollView {
    /**
     * Position of the previous event, updated on every call, so each move is compared with the
     * event before it rather than with the down point.
     */
    private int lastX = 0;
    private int lastY = 0;
    
    private boolean enableScroll=true;
    
    

    public AdjustScrollView(Context context) {
        super(context);
    }

    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int dealtX = 0;
        int dealtY = 0;
        boolean intercept = false;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The superclass call lets it record the starting state of the gesture for its own
            // scrolling; the down event itself is never intercepted here.
            super.onInterceptTouchEvent(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            dealtX += Math.abs(x - lastX);
            dealtY += Math.abs(y - lastY);
            // intercept vertical drags only while scrolling is enabled
            if (dealtX <= dealtY) {
                intercept = enableScroll;
            }
            break;
        case MotionEvent.ACTION_UP:
            break;
        }
        lastX = x;
        lastY = y;
        return intercept;
    }

    @Override
	public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
	public void requestChildFocus(View child, View focused) {
        return;
    }

	public void setEnableScroll(boolean enableScroll) {
		this.enableScroll = enableScroll;
	}

	public AdjustScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    public AdjustScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
