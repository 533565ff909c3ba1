/*
 * Calls requestData once per instance, when the view exists and the pager marks the page visible,
 * whichever happens last, and then calls onVisible or onInvisible on each later hint change once
 * the view exists.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyLoadListFragment extends SystemBasicRecyclerFragment {
    protected View contentView = null;

    private boolean viewCreated;
    private boolean userVisible;
    /**
     * Cleared after the first request and not set again in this class, so requestData runs once
     * per instance.
     */
    private boolean needsRequest = true;

    public BaseLazyLoadListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        // Case where the page was marked visible before its view existed: the deferred request and
        // first onVisible run here.
        if (userVisible && needsRequest) {
            requestData();
            onVisible();
            needsRequest = false;
        }
        return contentView;
    }
    
    @Override
    public void requestData() {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Runs before the onVisible call below, so the first visibility requests data and then
        // calls onVisible.
        if (isVisibleToUser && viewCreated && needsRequest) {
            requestData();
            needsRequest = false;
        }

        if (isVisibleToUser && viewCreated) {
            onVisible();
        }

        if (!isVisibleToUser && viewCreated) {
            onInvisible();
        }
    }

    protected void onVisible(){

    }

    protected void onInvisible(){

    }
}
