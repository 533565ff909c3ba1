/*
 * A FrameLayout that watches its first child and starts a refresh when the user drags down while
 * that child is at its top. Interception claims the gesture once it moves more than the touch slop
 * downward. On release or cancel, a drag longer than 64 dp sets refreshing and calls the listener.
 * refreshing stays true until setRefreshing(false), and while it is true or the view is disabled
 * the layout neither intercepts nor handles touches.
 */
package com.bramevan.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * @description: 下拉刷新容器：内容已在顶部时向下拖动超过阈值即开始刷新并回调监听
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Only child 0 is checked; with no children this returns false.
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the child receives ACTION_CANCEL and the rest of the gesture
        // goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Both conditions are needed. For example, at density 2 the threshold is 128 px: a
            // press at 50 and a release at 200 gives 150 > 128, which triggers only if dragging
            // was set.
            boolean trigger = dragging && ev.getY() - downY > triggerDistance;
            // Cleared before the listener runs, so the next gesture starts from a fresh state
            // whatever the callback does.
            dragging = false;
            if (trigger) {
                // Set before onRefresh, so touches during and after the callback are ignored until
                // setRefreshing(false) re-arms the layout.
                refreshing = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        return true;
    }
}
