package com.priroren.stock.fragment.optional_tab.view;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Passes account events to the fragment: a data load reloads the hot stocks, and the other events go
 * to AccountCallbackHelper with this callback as the source.
 */
public final class OptionalTabCallback implements OpenAccountListener {
    public final OptionalTabFragment fragment;

    public OptionalTabCallback(OptionalTabFragment optionalTabFragment) {
        this.fragment = optionalTabFragment;
    }

    @Override
    public final void onDataLoaded() {
        // Only onDataLoaded calls the fragment directly; it holds the fragment until this callback
        // itself is released.
        this.fragment.reloadHotStocks();
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
        AccountCallbackHelper.onOpenAccountResult(this, openAccountBaseData);
    }

    @Override
    public void onNoAccountData() {
        AccountCallbackHelper.onNoAccountData(this);
    }

    @Override
    public void onRequestFailed() {
        AccountCallbackHelper.onRequestFailed(this);
    }
}
