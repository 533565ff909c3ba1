/*
 * Records the touch-down point, then on release measures the drag on each axis. A drag under the
 * threshold on both axes is forwarded as a click; otherwise each registered listener gets one
 * direction callback. Every event is consumed, so the view gets no other touch handling.
 */
package com.priroren.stock.ui.component.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch listener that turns a fling-length drag into a swipe up, down, left or right (the longer
 * axis decides) and tells its swipe listeners. Short touches are left to the view as clicks.
 */
public class SwipeDetector implements View.OnTouchListener {

    private final int minDistance;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private float downX;
    private float downY;

    public SwipeDetector(Context context) {
        // Four times the system touch slop, so a slop of 8 px gives a 32 px threshold.
        minDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void addSwipeListener(SwipeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down keeps the following move and up events coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A tap needs both axes under the threshold: with 32 px, a drag of 40 px right and
                // 5 px down is a swipe right.
                if (Math.abs(dx) < minDistance && Math.abs(dy) < minDistance) {
                    v.performClick();
                    return true;
                }
                // Iterates a copy, so a listener may add listeners during its callback without
                // disturbing the loop.
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    // Equal distances go to the vertical branch; screen y grows downward, so a
                    // positive dy means down.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (dx > 0) {
                            listener.onSwipeRight();
                        } else {
                            listener.onSwipeLeft();
                        }
                    } else if (dy > 0) {
                        listener.onSwipeDown();
                    } else {
                        listener.onSwipeUp();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
