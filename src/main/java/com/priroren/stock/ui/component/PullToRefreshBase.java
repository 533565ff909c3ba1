/*
 * Stacks the header, the content view and the footer vertically. The top padding is set to minus
 * the header's height, which hides the header. Pulling scrolls the whole layout, so a negative
 * scrollY reveals the header and a positive one pulls the footer. Touch handling works in two
 * steps. onInterceptTouchEvent claims a vertical drag once the subclass reports the content is at
 * its top or bottom. onTouchEvent then moves the layout and updates the LoadingLayout state. On
 * release it either starts a refresh or a load-more through the listener, or springs back. The
 * caller must end each refresh or load with the matching complete method.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A view of type T with a pull-down header that refreshes and a pull-up footer that loads more.
 * The header sits above the view, hidden by a negative top padding; pulling shows it and, past its
 * height, releasing starts a refresh. Subclasses make the view and tell when it is at its top or
 * bottom.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Finger travel is divided by this, so a 25px drag moves the layout 10px.
     */
    private static final float OFFSET_RADIO = 2.5f;

    /** Told when the user pulls down to refresh or up to load more. */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected T refreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private boolean mInterceptEventEnable = true;
    private boolean mIsHandledTouchEvent = false;
    private int mHeaderHeight;
    private int mFooterHeight;
    /**
     * Minimum drag, in pixels, before a move counts as a pull rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * Y of the previous touch event; each move measures its delta from here.
     */
    private float mLastMotionY = -1;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = createHeaderLoadingLayout(context, attrs);
        mFooterLayout = createFooterLoadingLayout(context, attrs);
        // This abstract call runs inside this constructor, before the subclass's field
        // initializers, so implementations must not rely on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the content take all space the header and footer leave.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer stays hidden until a pull-up or a load-more shows it.
        mFooterLayout.setVisibility(View.GONE);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Re-measured after every layout pass, because the header's height is known only
                // once it has been laid out.
                refreshLoadingViewsSize();
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new HeaderLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context);
    }

    private void refreshLoadingViewsSize() {
        int headerHeight = mHeaderLayout != null ? mHeaderLayout.getContentSize() : 0;
        int footerHeight = mFooterLayout != null ? mFooterLayout.getContentSize() : 0;
        // These content sizes are the thresholds for RELEASE_TO_REFRESH in the pull methods.
        mHeaderHeight = Math.max(headerHeight, 0);
        mFooterHeight = Math.max(footerHeight, 0);
        int padTop = -(mHeaderLayout != null ? mHeaderLayout.getHeight() : 0);
        // setPadding requests another layout, which would fire the global layout listener again;
        // applying it only when the value differs stops that repeating.
        if (getPaddingTop() != padTop) {
            setPadding(getPaddingLeft(), padTop, getPaddingRight(), getPaddingBottom());
        }
    }

    /** Re-measures the header and footer after their content changed. */
    public void initRefreshView() {
        refreshLoadingViewsSize();
    }

    public void resetLayout() {
        scrollTo(0, 0);
        refreshLoadingViewsSize();
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return mHeaderLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooterLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        // Pull refresh needs both the flag and a header; isPullLoadEnabled likewise needs a
        // footer.
        return mPullRefreshEnabled && mHeaderLayout != null;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled && mFooterLayout != null;
    }

    /** Loading more starts by itself when the view is scrolled to its end. */
    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setLastUpdatedLabel(label);
        }
    }

    public boolean isPullRefreshing() {
        return mHeaderLayout != null && mHeaderLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    public boolean isPullLoading() {
        return mFooterLayout != null && mFooterLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /** Ends a pull-down refresh and hides the header. */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            mHeaderLayout.setState(ILoadingLayout.State.RESET);
        }
        scrollTo(0, 0);
    }

    /** Ends a load-more and hides the footer. */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            mFooterLayout.setState(ILoadingLayout.State.RESET);
        }
        mFooterLayout.setVisibility(View.GONE);
        scrollTo(0, 0);
    }

    public void onHeaderRefreshComplete() {
        onPullDownRefreshComplete();
    }

    public void onFooterRefreshComplete() {
        onPullUpRefreshComplete();
    }

    /** Starts a refresh as if the user had pulled down. */
    public void doPullRefreshing() {
        if (isPullRefreshing() || mHeaderLayout == null) {
            return;
        }
        mHeaderLayout.setState(ILoadingLayout.State.REFRESHING);
        // Scrolls by exactly the header's content size so the whole header stays in view while the
        // refresh runs.
        scrollTo(0, -mHeaderHeight);
        if (mRefreshListener != null) {
            // Called synchronously after the state change; the listener must later call
            // onPullDownRefreshComplete to hide the header.
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    /** Starts loading more, with the footer showing. */
    protected void startLoading() {
        // Returning early while a load is running keeps the listener from getting a second
        // onPullUpToRefresh for one load.
        if (isPullLoading() || mFooterLayout == null) {
            return;
        }
        mFooterLayout.setVisibility(View.VISIBLE);
        mFooterLayout.setState(ILoadingLayout.State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mInterceptEventEnable || (!isPullRefreshEnabled() && !isPullLoadEnabled())) {
            return false;
        }
        int action = event.getAction();
        // End of a gesture clears the claim so the next gesture starts unclaimed.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        // Once a drag is claimed, every later move of the gesture is intercepted without
        // re-checking.
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                // While a refresh or load is running, any move is examined, even one smaller than
                // the touch slop.
                if (Math.abs(deltaY) > mTouchSlop || isPullRefreshing() || isPullLoading()) {
                    mLastMotionY = event.getY();
                    if (isPullRefreshEnabled() && isReadyForPullStart()) {
                        // Positive deltaY means the finger moves down; a layout already scrolled
                        // off rest is claimed in either direction so it can be pushed back.
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
                    } else if (isPullLoadEnabled() && isReadyForPullEnd()) {
                        // Mirror case at the bottom: the finger moving up by more than 0.5px
                        // claims the drag for the footer.
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY < -0.5f;
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                if (isPullRefreshEnabled() && isReadyForPullStart()) {
                    // The top check comes first, so when the content reports both top and bottom,
                    // for example when it is empty, a drag always moves the header.
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    return true;
                } else if (isPullLoadEnabled() && isReadyForPullEnd()) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    return true;
                }
                mIsHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsHandledTouchEvent) {
                    return false;
                }
                mIsHandledTouchEvent = false;
                // A negative scrollY means the header is showing; after the intercept has claimed
                // a gesture, Android sends its end straight here, so the claim flag is still set.
                if (isReadyForPullStart() && getScrollY() < 0) {
                    // Released past the header's height: start refreshing and keep the header in
                    // view.
                    if (mPullRefreshEnabled && mHeaderLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        doPullRefreshing();
                    } else if (!isPullRefreshing()) {
                        mHeaderLayout.setState(ILoadingLayout.State.RESET);
                        scrollTo(0, 0);
                    }
                    return true;
                } else if (isReadyForPullEnd() && getScrollY() > 0) {
                    // The footer snaps back before loading, since startLoading shows it as a
                    // visible child rather than by scrolling.
                    scrollTo(0, 0);
                    if (mPullLoadEnabled && mFooterLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startLoading();
                    } else if (!isPullLoading()) {
                        mFooterLayout.setState(ILoadingLayout.State.RESET);
                        mFooterLayout.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        // Stops a push upward from scrolling past rest: at scrollY -4 with delta -6, -4 + 6 = 2 >=
        // 0, so it snaps to 0.
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        // Scrolling by minus the delta shows more header as the finger moves down: delta 10
        // scrolls by -10.
        scrollBy(0, -(int) delta);
        if (mHeaderLayout != null && mHeaderHeight != 0) {
            // Reports how far the header is pulled as a fraction: scrollY -30 with height 60 gives
            // 0.5.
            mHeaderLayout.onPull(Math.abs(getScrollY()) / (float) mHeaderHeight);
        }
        int scrollY = Math.abs(getScrollY());
        if (isPullRefreshEnabled() && !isPullRefreshing()) {
            // Beyond the header's height, releasing will refresh; below it, releasing springs
            // back.
            mHeaderLayout.setState(scrollY > mHeaderHeight ? ILoadingLayout.State.RELEASE_TO_REFRESH
                    : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    private void pullFooterLayout(float delta) {
        int oldScrollY = getScrollY();
        // Mirror of the header clamp: a downward push that would bring scrollY below 0 snaps back
        // to rest.
        if (delta > 0 && oldScrollY - delta <= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollY());
        if (isPullLoadEnabled() && !isPullLoading()) {
            mFooterLayout.setVisibility(View.VISIBLE);
            // The footer becomes visible as soon as it is pulled, and it switches to
            // RELEASE_TO_REFRESH past its content size.
            mFooterLayout.setState(scrollY > mFooterHeight ? ILoadingLayout.State.RELEASE_TO_REFRESH
                    : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }
}
