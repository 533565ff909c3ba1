/*
 * Adds visibility-driven loading on top of the recycler base fragment. setUserVisibleHint and
 * onCreateView each check whether the other has already happened, so requestData runs once,
 * whichever comes first: the visible hint or view creation. isViewPrepare and isUserVisible carry
 * that state between the two calls. Because needLoadData is never reset, requestData runs at most
 * once through these paths. lazyLoad2 also runs on every visible hint through onShow and again in
 * onActivityCreated, so subclasses should expect repeated calls.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerLazyFragment extends SystemBasicRecyclerFragment {

    /**
     * Set from getUserVisibleHint on every setUserVisibleHint call, so it tracks the latest hint
     * even before the view exists.
     */
    public boolean visibleToUser;// 该Fragment是否可见
    protected View rootView = null;
    protected boolean isViewPrepare;
    protected boolean activityCreated;
    /**
     * True until the first requestData from either onCreateView or setUserVisibleHint, then false
     * for the rest of this instance.
     */
    private boolean needLoadData = true;

    protected abstract void lazyLoad2();

    protected void onHide() {

    }

    /**
     * Runs on every visible hint, including ones that arrive before the view is created, so
     * lazyLoad2 cannot assume rootView is set.
     */
    protected void onShow() {
        lazyLoad2();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    protected void onShowAfterCreate() {

    }

    protected void onHideAfterCreate() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void requestData() {

    }


    @Override
    public void updateViewData(int operationType, String result, String message) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Called whatever the visibility is, so a page that is created off screen still gets one
        // lazyLoad2 here.
        lazyLoad2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        isViewPrepare = true;
        // Covers the case where the visible hint arrived before the view existed;
        // setUserVisibleHint could not load then because isViewPrepare was false.
        if (isUserVisible && needLoadData) {
            requestData();
            onShowAfterCreate();
            needLoadData = false;
        }

        return rootView;
    }

    /**
     * Remembers the last hint so that onCreateView can act on a visible hint that arrived while
     * isViewPrepare was still false.
     */
    private boolean isUserVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onShow();
        } else {
            visibleToUser = false;
            onHide();
        }

        isUserVisible = isVisibleToUser;

        // Example: a hint of true arrives before the view, so only onShow runs. Later onCreateView
        // sees isUserVisible true and needLoadData true, loads, and sets needLoadData false, so
        // the next visible hint skips requestData.
        if (isVisibleToUser && isViewPrepare && needLoadData) {
            requestData();
            needLoadData = false;
        }
        // Unlike requestData, onShowAfterCreate fires on every visible hint once the view exists.
        if (isVisibleToUser && isViewPrepare) {
            onShowAfterCreate();
        }
        if (!isVisibleToUser && isViewPrepare) {
            onHideAfterCreate();
        }
    }

}
