/*
 * ListView that grows to the height of all its rows and, while a touch is down or moving, asks the
 * parent scroll view not to intercept the gesture.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView inside a scroll view: it measures all its rows, and while touched it keeps the parent
 * scroll view from taking the gesture.
 */
public class AdjustListView extends ListView {

    private ObservableScrollView parentScrollView;

    public AdjustListView(Context context) {
        super(context);
    }

    public AdjustListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollView(ObservableScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold; with
        // AT_MOST the list measures every row instead of only those fitting the parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView != null) {
            int action = ev.getAction();
            // The flag is set again on each event: true on down and move, false on any other
            // action such as up or cancel, so the parent can scroll again once the gesture ends.
            parentScrollView.requestDisallowInterceptTouchEvent(
                    action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
