/*
 * A vertical LinearLayout that holds one scrollable child built by the subclass and turns gestures
 * on it into refresh callbacks. A downward drag that starts while the child cannot scroll up is
 * intercepted once it passes the touch slop. Releasing it more than 64 dp below the press calls
 * onPullDownToRefresh, while subclasses call startPullUpLoad for the bottom case. pullingDown and
 * pullingUp stay true from their callback until the matching onPull...RefreshComplete call. While
 * pullingDown is set no second pull-down fires, and a pull-up waits for both flags to clear.
 */
package com.bramevan.library.widget.pultorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * @description: 包裹一个可滚动视图的上拉/下拉刷新容器。内容在顶部时下拉触发 onPullDownToRefresh；
 * 开启上拉加载时，内容在底部上拉触发 onPullUpToRefresh
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> refreshListener;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean pullingDown;
    private boolean pullingUp;
    private CharSequence lastUpdatedLabel;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold in pixels; for example, 64 × 3.0 = 192 px on a density-3 screen.
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
        // This runs inside the superclass constructor, before the subclass's own field
        // initializers, so createRefreshableView must not depend on subclass instance state.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 创建被包裹的可滚动视图 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        this.lastUpdatedLabel = label;
    }

    public void onPullDownRefreshComplete() {
        pullingDown = false;
    }

    public void onPullUpRefreshComplete() {
        pullingUp = false;
    }

    /** 通知上拉加载（内容滚动到底部时由子类调用） */
    protected void startPullUpLoad() {
        // Both flags must be clear, so a pull-up never overlaps a pending pull-down or pull-up.
        // The flag is set before the callback, so a re-entrant call returns at once.
        if (!pullingUp && !pullingDown && refreshListener != null) {
            pullingUp = true;
            refreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a pull-down is pending or the child can still scroll toward its top, the child
        // gets the gesture.
        if (pullingDown || refreshableView.canScrollVertically(-1)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        // The gesture is taken only on a move more than touchSlop below the press; upward moves
        // give negative differences and are never intercepted.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // downY comes from the ACTION_DOWN seen in onInterceptTouchEvent. ACTION_CANCEL counts
            // like a release here. For example, at density 3 a press at 100 px and a release at
            // 300 px gives 200 > 192, which triggers.
            if (ev.getY() - downY > triggerDistance && !pullingDown && refreshListener != null) {
                pullingDown = true;
                refreshListener.onPullDownToRefresh(this);
            }
        }
        // Consumes every event it receives, so the rest of the gesture keeps arriving here.
        return true;
    }
}
