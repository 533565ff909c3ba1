/*
 * Horizontal list meant to sit inside a vertically scrolling parent, deciding for each touch
 * gesture which of the two scrolls. On every event it asks the direct parent to stop or resume
 * intercepting, then lets RecyclerView handle the event as usual.
 */
package com.priroren.stock.ui.component.lrecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list inside a vertical one: keeps the touch while the finger moves sideways, and
 * hands it back to the parent when it moves up or down.
 */
public class InnerHorizontalRecyclerView extends RecyclerView {

    /**
     * Where the gesture began; each move is measured from here, not from the previous event.
     */
    private float mDownX;
    private float mDownY;

    public InnerHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public InnerHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claims the gesture from the start, before its direction is known, so the parent
                // cannot take it on the first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Keeps the touch while sideways travel is at least the vertical travel: 30 across
                // and 10 down keeps it, while 10 across and 30 down hands it to the parent.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                // Up, cancel and any other action let the parent intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
