// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.SmartRefreshLayout (a layout
// that hosts a content view between a refresh header and a load-more footer: pulling the content
// down past the header's height starts a refresh, pulling it up at its end, or scrolling a list
// to its end, starts a load; the listeners are called and finishRefresh/finishLoadMore end it).
// Written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The layout params of a child: its background color and its spinner style. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Never read in this stub; the library uses it to fill the header or footer area with a
         * color.
         */
        public int backgroundColor = 0;
        /**
         * Not read in this stub, which always slides the header and footer along with the content;
         * the library lays them out according to their spinner style.
         */
        public SpinnerStyle spinnerStyle = null;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private RefreshInternal mRefreshHeader;
    private RefreshInternal mRefreshFooter;
    private View mRefreshContent;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mFooterNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private final int mTouchSlop;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            // The color becomes the header or footer view's own background here; the library
            // instead paints it behind the revealed area while drawing.
            if (internal != null && internal.getView() != null && backgroundColor != 0) {
                internal.getView().setBackgroundColor(backgroundColor);
            }
            return this;
        }
    };

    private final RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                autoLoadMoreAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshInternal) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshInternal) child;
            } else if (mRefreshContent == null && !(child instanceof RefreshInternal)) {
                setContentView(child);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        if (mRefreshContent == null) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (!(child instanceof RefreshInternal)) {
                    setContentView(child);
                    break;
                }
            }
        }
    }

    private void setContentView(View content) {
        if (mRefreshContent instanceof RecyclerView) {
            ((RecyclerView) mRefreshContent).removeOnScrollListener(mRecyclerScroll);
        }
        mRefreshContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mRecyclerScroll);
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total) {
                        autoLoadMoreAtEnd();
                    }
                }
            });
        }
    }

    private void addInternal(RefreshInternal internal, boolean header) {
        View view = internal.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof LayoutParams)) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        addView(view, header ? 0 : -1, lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int contentHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean internal = isInternal(child);
            int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            int childHeightSpec;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (internal) {
                childHeightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else if (lp != null && lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight,
                        MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                                ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == mRefreshContent) {
                contentHeight = child.getMeasuredHeight();
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                if (mHeaderHeight != child.getMeasuredHeight()) {
                    mHeaderHeight = child.getMeasuredHeight();
                    mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
                }
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                if (mFooterHeight != child.getMeasuredHeight()) {
                    mFooterHeight = child.getMeasuredHeight();
                    mRefreshFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight * 2);
                }
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? height : contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    private boolean isInternal(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                int headerTop = top - h + Math.max(mSpinner, 0);
                child.layout(left, headerTop, left + w, headerTop + h);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int footerTop = getMeasuredHeight() - getPaddingBottom() + Math.min(mSpinner, 0);
                child.layout(left, footerTop, left + w, footerTop + h);
            } else {
                int contentTop = top + mSpinner;
                child.layout(left, contentTop, left + w, contentTop + h);
            }
        }
    }

    // ---------------------------------------------------------------- dragging

    private boolean canScrollUp() {
        if (mScrollBoundaryDecider != null && mRefreshContent != null) {
            return !mScrollBoundaryDecider.canRefresh(mRefreshContent);
        }
        return mRefreshContent != null && mRefreshContent.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        if (mScrollBoundaryDecider != null && mRefreshContent != null) {
            return !mScrollBoundaryDecider.canLoadMore(mRefreshContent);
        }
        return mRefreshContent != null && mRefreshContent.canScrollVertically(1);
    }

    private boolean canLoadMoreNow() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None;
    }

    /**
     * Only plain touch interception is handled here; the library also acts as a nested-scrolling
     * parent, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && mEnableRefresh && mRefreshHeader != null && !canScrollUp()) {
                    mIsBeingDragged = true;
                    mTouchY += mTouchSlop;
                } else if (dy < -mTouchSlop && canLoadMoreNow() && !canScrollDown()) {
                    mIsBeingDragged = true;
                    mTouchY -= mTouchSlop;
                }
                break;
            default:
                mIsBeingDragged = false;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows half of the finger's travel, in a straight line; the library
                // applies its drag rate and damps the pull further beyond the header height.
                moveSpinner((int) ((ev.getY() - mTouchY) * 0.5f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setStateRefreshing();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setStateLoading();
                } else {
                    resetState();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (spinner > 0 && mRefreshHeader != null) {
            int height = Math.max(mHeaderHeight, 1);
            mRefreshHeader.onMoving(true, spinner / (float) height, spinner, mHeaderHeight, mHeaderHeight * 2);
            notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && mRefreshFooter != null) {
            int height = Math.max(mFooterHeight, 1);
            mRefreshFooter.onMoving(true, -spinner / (float) height, -spinner, mFooterHeight, mFooterHeight * 2);
            notifyStateChanged(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else if (spinner < 0) {
            notifyStateChanged(RefreshState.ReleaseToLoad);
        }
        requestLayout();
    }

    private void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void setStateRefreshing() {
        mSpinner = mHeaderHeight;
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * Jumps straight to the footer height and calls onLoadMore at once; the library animates the
     * footer open before it calls the listener.
     */
    private void setStateLoading() {
        mSpinner = -mFooterHeight;
        notifyStateChanged(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
            mRefreshFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        requestLayout();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * The spinner snaps back to 0 at once; the library animates the content back into place.
     */
    private void resetState() {
        mSpinner = 0;
        notifyStateChanged(RefreshState.None);
        requestLayout();
    }

    private void autoLoadMoreAtEnd() {
        if (canLoadMoreNow() && mRefreshContent != null && !canScrollDown()) {
            setStateLoading();
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderHeight = 0;
        if (header != null) {
            addInternal(header, true);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterHeight = 0;
        if (footer != null) {
            addInternal(footer, false);
            footer.setNoMoreData(mFooterNoMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshContent(View content) {
        if (mRefreshContent != null) {
            removeView(mRefreshContent);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content, getChildCount(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(content);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mScrollBoundaryDecider = boundary;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Finishes with no delay here; the library keeps the refresh shown for a minimum time
        // before it finishes.
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing || mState.isHeader()) {
                int duration = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
                notifyStateChanged(RefreshState.RefreshFinish);
                postDelayed(this::resetState, Math.max(duration, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Finishes with no delay here; the library keeps the loading footer shown for a minimum
        // time before it finishes.
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(() -> {
            if (mState == RefreshState.Loading || mState.isFooter()) {
                int duration = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
                notifyStateChanged(RefreshState.LoadFinish);
                postDelayed(this::resetState, Math.max(duration, 0));
            }
            if (noMoreData) {
                setNoMoreData(true);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /**
     * Goes straight to Refreshing and calls the listener at once; the library first animates the
     * header open.
     */
    @Override
    public boolean autoRefresh() {
        if (mState == RefreshState.None && mEnableRefresh) {
            setStateRefreshing();
            return true;
        }
        return false;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState == RefreshState.None && mEnableLoadMore && !mFooterNoMoreData) {
            setStateLoading();
            return true;
        }
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    /** Whether pull-to-refresh is on (setEnableRefresh sets it). */
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    /** Whether pull-up loading is on (setEnableLoadMore sets it). */
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
