/*
 * Adds pull-to-refresh to a library screen. A pull calls loadData, and resetLoadState stops the
 * refresh spinner after the base reset.
 */
package com.teldavan.library.base;

import android.os.Bundle;

import com.bramevan.library.widget.refresh.RefreshLayout;

/**
 * Library screen with a pull-to-refresh layout: pulling loads the data again; resetLoadState also
 * ends the refresh.
 */
public abstract class BaseRefreshActivity<P extends BaseRequestPresenter> extends BaseActivity<P> {

    protected RefreshLayout refreshLayout;

    protected abstract void loadData();

    protected void requestData() {
    }

    protected void loadMore() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The listener is set in onPostCreate, which runs after onCreate, so a subclass must
        // assign refreshLayout in onCreate; if it stays null, no listener is set.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::loadData);
        }
    }

    @Override
    public void resetLoadState() {
        super.resetLoadState();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
