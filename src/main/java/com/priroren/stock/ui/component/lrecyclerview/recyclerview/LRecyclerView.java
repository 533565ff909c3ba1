/*
 * List view that adds pull-down refresh, load-more at the end, an empty view and scroll callbacks
 * to RecyclerView. At the top of the list, finger moves shift the whole view down by half their
 * travel and set the refresh header's state. When the gesture ends past the threshold,
 * forceToRefresh marks mRefreshing and calls the refresh listener. Reaching the last item when
 * scrolling stops sets mLoadingData and calls the load-more listener. Both flags block further
 * triggers until refreshComplete clears them, so callers must call it once their data has arrived.
 */
package com.priroren.stock.ui.component.lrecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnLoadMoreListener;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.view.ArrowRefreshHeader;

/**
 * RecyclerView with pull-down refresh (the list follows the finger at the top, and a pull past
 * {@link #REFRESH_DISTANCE_DP} calls the refresh listener), load-more at the last item, an empty
 * view and scroll direction callbacks.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Finger travel is divided by this, so the list moves half as far as the finger.
     */
    private static final float DRAG_RATE = 2f;
    /**
     * Pull threshold in dp; refreshDistance turns it into pixels for the current screen.
     */
    private static final int REFRESH_DISTANCE_DP = 60;

    /** Scroll direction and distance callbacks. */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    /**
     * True from a load-more call until refreshComplete or setLoadMoreEnabled(false); while it is
     * true, no new load-more starts.
     */
    private boolean mLoadingData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;
    private final ArrowRefreshHeader mRefreshHeader;
    private View mEmptyView;
    /**
     * -1 means there is no reference point yet, and onTouchEvent takes the current raw Y before
     * measuring anything.
     */
    private float mLastY = -1;
    /**
     * How far the view is currently translated down, in pixels; it never goes below 0.
     */
    private float mPullDistance = 0;
    private int mRefreshProgressStyle;

    /**
     * Shows or hides the empty view whenever the adapter reports a full change, an insertion or a
     * removal.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is unregistered first, so after it is replaced it can no longer toggle
        // the empty view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        // Checked right away, since setting an adapter fires none of the observer callbacks.
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        // Clearing the flag means a load that was still running does not block loads once
        // load-more is enabled again.
        if (!enabled) {
            mLoadingData = false;
        }
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void setHeaderListener(ArrowRefreshHeader.HeaderRefreshStateListener listener) {
        mRefreshHeader.setHeaderListener(listener);
    }

    public ArrowRefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /** Ends a refresh or a load-more in progress. */
    public void refreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
        }
        // Cleared whether or not a refresh was running, so the same call also ends a load-more.
        mLoadingData = false;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void forceToRefresh() {
        // With no listener the call does nothing, so the header only enters the refreshing state
        // when a listener is actually called.
        if (mRefreshing || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
        mRefreshListener.onRefresh();
    }

    private void checkEmpty() {
        if (mEmptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        int count = 0;
        // With the wrapping adapter only the inner items count, so a list that has nothing but
        // headers and footers still shows as empty.
        if (adapter instanceof LRecyclerViewAdapter) {
            Adapter inner = ((LRecyclerViewAdapter) adapter).getInnerAdapter();
            count = inner == null ? 0 : inner.getItemCount();
        } else if (adapter != null) {
            count = adapter.getItemCount();
        }
        boolean empty = count == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // While the list is empty it is hidden and the empty view takes its place.
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private boolean isOnTop() {
        // True when the list cannot scroll any further up, that is, the content is at its top
        // edge.
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sets a reference point when a gesture reaches this method without a down event first.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 40-pixel finger move down gives a deltaY of 20.
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                // The pull also continues while the view is already pulled down, so moving back up
                // shrinks the pull instead of scrolling the list.
                if (mPullRefreshEnabled && !mRefreshing && isOnTop() && (deltaY > 0 || mPullDistance > 0)) {
                    // Clamped at 0, so pushing up past the start never translates the view upward.
                    mPullDistance = Math.max(0, mPullDistance + deltaY);
                    setTranslationY(mPullDistance);
                    // At density 2 the threshold is 120 pixels, which takes 240 pixels of finger
                    // travel.
                    mRefreshHeader.setState(mPullDistance >= refreshDistance()
                            ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                    // Consumes the move so RecyclerView does not scroll while the view is being
                    // pulled.
                    return true;
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the gesture.
                mLastY = -1;
                if (mPullDistance > 0) {
                    // Decided before the distance is reset, because the reset would lose it.
                    boolean refresh = mPullDistance >= refreshDistance();
                    mPullDistance = 0;
                    setTranslationY(0);
                    if (refresh) {
                        forceToRefresh();
                    } else {
                        mRefreshHeader.setState(ArrowRefreshHeader.STATE_NORMAL);
                    }
                    // Consumed, so the end of a pull is not passed on to RecyclerView's own
                    // scrolling.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private float refreshDistance() {
        return REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener != null) {
            // A positive dy, with the content moving toward later items, calls onScrollUp; a
            // negative dy calls onScrollDown; zero calls neither.
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        // Load-more is checked only once scrolling comes to rest, and never while a load or a
        // refresh is running.
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mLoadingData || mRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        // The child count check stops an empty layout from triggering, since 0 items would give -1
        // on both sides. Example: with 20 items and item 19 visible, the listener is called.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            mLoadingData = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Staggered grids report one last position per span, and the largest is taken, so [17, 19]
     * gives 19. Any other layout manager counts as already scrolled to the end.
     */
    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        return layoutManager.getItemCount() - 1;
    }
}
