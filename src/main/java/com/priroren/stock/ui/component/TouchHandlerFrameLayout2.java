/*
 * Decides once per gesture, after the finger moves more than 20 pixels on either axis, who gets
 * the touch stream. Mostly sideways movement stays with the children and ancestors are blocked
 * from intercepting; movement at least as vertical as horizontal is intercepted here.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchHandlerFrameLayout2 extends FrameLayout {
    public TouchHandlerFrameLayout2(@NonNull Context context) {
        super(context);
    }

    private float downX;
    private float downY;
    private boolean hasMoved;
    private boolean isHorizontal;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new gesture resets the decision; isHorizontal is only read while hasMoved
                // is true, so its old value does not matter.
                hasMoved = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!hasMoved &&
                        (Math.abs(ev.getY() - downY) > 20 || Math.abs(ev.getX() - downX) > 20)) {
                    hasMoved = true;
                    // True when vertical distance is at least horizontal: from a down at
                    // (100,100), a move to (130,110) gives false and a move to (105,130) gives
                    // true.
                    isHorizontal = Math.abs(ev.getX() - downX) <= Math.abs(ev.getY() - downY);
                }
                break;
            }
        }
        if (hasMoved && !isHorizontal) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return hasMoved && isHorizontal;
    }

    public TouchHandlerFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHandlerFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
