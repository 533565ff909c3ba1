package com.priroren.stock.adapter;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * 开户监听：onDataLoaded 回调转发给适配器刷新，其余回调交给 AccountCallbackHelper 处理。
 */
public final class OpenAccountForwarder implements OpenAccountListener {

    public final DiscoveryHomeAdapter adapter;

    /**
     * Holds the adapter so that onDataLoaded can re-run its account-status check after the
     * open-account flow reports back.
     */
    public OpenAccountForwarder(DiscoveryHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDataLoaded() {
        adapter.refreshData();
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData data) {
        // All callbacks except onDataLoaded go to AccountCallbackHelper with this forwarder as the
        // source, so the adapter never sees them.
        AccountCallbackHelper.onOpenAccountResult(this, data);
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
