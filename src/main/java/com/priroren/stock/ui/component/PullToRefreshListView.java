/*
 * Wraps a ListView in the pull-to-refresh layout. It tells the base class from the list's first
 * and last visible children when a pull may start. This view takes the list's scroll listener
 * slot, so it can start loading when scrolling stops at the end, and passes every scroll event on
 * to a listener set by the caller.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView: with scroll loading on, reaching the last item loads more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener mScrollListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // This view occupies the list's only scroll listener slot; callers register theirs through
        // setOnScrollListener, which is forwarded.
        listView.setOnScrollListener(this);
        return listView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = refreshableView.getAdapter();
        // A null or empty adapter counts as at the top, so an empty list can always be pulled to
        // refresh.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int firstChildTop = refreshableView.getChildCount() > 0 ? refreshableView.getChildAt(0).getTop() : 0;
        // At the top only when item 0 is the first visible item and its top edge is not scrolled
        // above the list.
        return refreshableView.getFirstVisiblePosition() == 0 && firstChildTop >= 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastItemPosition = adapter.getCount() - 1;
        int lastVisiblePosition = refreshableView.getLastVisiblePosition();
        // Also accepts the second-to-last item: with 20 items, last visible positions 18 or 19 go
        // on to the bottom-edge check.
        if (lastVisiblePosition >= lastItemPosition - 1) {
            int childIndex = lastVisiblePosition - refreshableView.getFirstVisiblePosition();
            // The child index is capped at the last child, so it stays valid if the visible
            // positions and children disagree.
            View lastVisibleChild = refreshableView.getChildAt(Math.min(childIndex, refreshableView.getChildCount() - 1));
            return lastVisibleChild != null && lastVisibleChild.getBottom() <= refreshableView.getBottom();
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only once scrolling has stopped at the end and no pull-down refresh is
        // running; startLoading itself ignores a load already in progress.
        if (isScrollLoadEnabled() && scrollState == SCROLL_STATE_IDLE && isReadyForPullEnd()
                && !isPullRefreshing()) {
            startLoading();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
