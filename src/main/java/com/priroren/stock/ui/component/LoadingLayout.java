package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the pull-to-refresh header and footer: holds the view made by
 * {@link #createLoadingView} (or {@link #createInnerView}) and turns state changes into the
 * on.../show... calls that subclasses override.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /** Whether the side variant of the layout is used; subclasses set it. */
    protected boolean sideFlag;
    /** Whether the normal variant of the layout is used; subclasses set it. */
    protected boolean normalLayout;
    private View mContainer;
    private State mCurState = State.NONE;
    private State mPreState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingLayout(Context context, boolean sideFlag) {
        super(context);
        this.sideFlag = sideFlag;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        mContainer = createLoadingView(context, attrs);
        if (mContainer != null) {
            addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The view shown by this layout; by default the one from {@link #createInnerView}. */
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return createInnerView(context, attrs);
    }

    protected View createInnerView(Context context, AttributeSet attrs) {
        return null;
    }

    public void show(boolean show) {
        if (mContainer != null) {
            mContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    @Override
    public void setState(State state) {
        if (mCurState != state) {
            mPreState = mCurState;
            mCurState = state;
            onStateChanged(state, mPreState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    public State getPreState() {
        return mPreState;
    }

    @Override
    public void onPull(float scale) {
        onPullProgress(scale);
    }

    public void onPullProgress(float scale) {
    }

    /** Called with the new state first, then the state before it. */
    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                if (oldState == State.RESET || oldState == State.NONE) {
                    onPullStart();
                }
                onPullToRefresh();
                showPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                showReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                showRefreshing();
                break;
            case LOADING:
                showLoadingText();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                showNoMoreData();
                break;
            default:
                break;
        }
    }

    protected void onReset() {
    }

    protected void onPullStart() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }

    protected void showPullToRefresh() {
    }

    protected void showReleaseToRefresh() {
    }

    protected void showRefreshing() {
    }

    protected void showNoMoreData() {
    }

    protected void showLoadingText() {
    }
}
