/*
 * A HorizontalScrollView that lets its superclass take over a drag only when the finger has moved
 * further sideways than up or down, leaving other moves to its children. It also reports each
 * scroll change to an optional listener as a delta.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class TouchHorizontalScrollView extends HorizontalScrollView {

    /**
     * Raw screen coordinates of the last DOWN and the offsets of the latest MOVE. The offsets
     * persist, so actions the switch does not list fall through and reuse the last MOVE's values.
     */
    private int downX,downY,deltaY,deltaX;

    private HorizontalScrollListener scrollListener;

    public TouchHorizontalScrollView(Context context) {
        super(context);
    }

    // 水平位移大于垂直位移时才交给父类判断是否拦截，否则不拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getActionMasked();

        // DOWN records the start point and always goes to the superclass, which must see it to
        // take over a sideways drag from the cells.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                float moveX = ev.getRawX();
                deltaY = (int) (moveY - downY);
                deltaX = (int) (moveX - downX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return super.onInterceptTouchEvent(ev);
        }

        // DOWN at (100, 200) then MOVE to (130, 210) gives deltaX 30 and deltaY 10, so the
        // superclass decides; MOVE to (105, 240) gives 5 and 40, so false. Equal offsets also give
        // false.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            return super.onInterceptTouchEvent(ev);
        }

        return false;
    }

    /**
     * Passes differences, not positions: scrolling from x 40 to 55 reports 15, and scrolling left
     * reports a negative value.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null) {
            scrollListener.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setScrollListener(HorizontalScrollListener object) {
        scrollListener = object;
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface HorizontalScrollListener {
        void onScrolled(int scrollX, int scrollY);
    }

}
