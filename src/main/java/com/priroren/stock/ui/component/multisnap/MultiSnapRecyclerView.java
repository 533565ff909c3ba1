/*
 * RecyclerView that decides on every move whether its parent may intercept the touch stream,
 * judged by how far the finger has moved since it went down. Raw screen coordinates are used, so
 * the measure does not drift when the list itself scrolls.
 */
package com.priroren.stock.ui.component.multisnap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MultiSnapRecyclerView extends RecyclerView {

    public MultiSnapRecyclerView(Context context) {
        super(context);
    }

    public MultiSnapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSnapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();
                float distanceX = Math.abs(downX - moveX);
                float distanceY = Math.abs(downY - moveY);
                //横向滑动占优时允许父view拦截，否则禁止拦截
                if (distanceX > 5 && distanceX > distanceY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The decision only adjusts the parent; the event still goes through RecyclerView's normal
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Down point in screen pixels, reset on each ACTION_DOWN.
     */
    private float downX;
    private float downY;

}
