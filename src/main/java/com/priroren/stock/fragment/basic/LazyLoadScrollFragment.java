/*
 * Triggers requestData for a scroll fragment either when the activity is created while the page is
 * already visible, or on a later visible hint. The hint path only fires if no request has happened
 * yet. The base requestData only sets dataRequested, which the hint check reads.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyLoadScrollFragment extends SystemBasicScrollFragment {

    public void reloadData() {
        requestData();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint may have been delivered before the view existed, when setUserVisibleHint
        // skipped loading, so it is checked again here.
        boolean currentVisible = getUserVisibleHint();
        if (currentVisible) {
            requestData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    protected void onHide() {

    }

    //是否已经请求了，防止同时请求
    private boolean dataRequested;
    private boolean viewCreated;

    @Override
    public void requestData() {
        // Overrides that skip super leave dataRequested false, and then every later visible hint
        // calls reloadData again.
        dataRequested = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs both a created view and no earlier request. Once dataRequested is true, visible
        // hints never reload through this path.
        if (isVisibleToUser && viewCreated && !dataRequested) {
            reloadData();
        }
        if (!isVisibleToUser) {
            onHide();
        }
    }

}
