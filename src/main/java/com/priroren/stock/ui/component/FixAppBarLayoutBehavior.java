/*
 * An AppBarLayout behavior that, whenever a touch sequence starts, stops any fling the app bar is
 * still running by reaching its private scroller through reflection. It then hands the event to
 * the standard behavior.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Reads the named field declared two classes above target's runtime class, opening private
     * access. If the field is missing or unreadable, it prints the stack trace and returns null.
     */
    private Object getSuperField(Object target, String fieldName) {
        Object object = null;
        try {
            Field field = target.getClass().getSuperclass().getSuperclass().
                    getDeclaredField(fieldName);
            field.setAccessible(true);
            object = field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixAppBarLayoutBehavior() {
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN aborts the scroller; a null or non-OverScroller value leaves the
            // event to the superclass as is.
            Object scroller = getSuperField(this, "mScroller");
            if (scroller != null) {
                if (scroller instanceof OverScroller) {
                    ((OverScroller)scroller).abortAnimation();
                }
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
