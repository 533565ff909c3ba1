package com.priroren.stock.adapter;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * 开户监听：refreshList 回调转发给适配器刷新，其余回调交给 AccountCallbackHelper 处理。
 */
public final class OpenAccountForwarder implements OpenAccountListener {

    public final DiscoveryHomeAdapter adapter;

    /**
     * Holds the adapter so that refreshList can re-run its account-status check after the
     * open-account flow reports back.
     */
    public OpenAccountForwarder(DiscoveryHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void refreshList() {
        adapter.refreshData();
    }

    @Override
    public void onAccountOpened(OpenAccountBaseData data) {
        // All callbacks except refreshList go to AccountCallbackHelper with this forwarder as the
        // source, so the adapter never sees them.
        AccountCallbackHelper.dispatchAccountOpened(this, data);
    }

    @Override
    public void onOpenAccountStarted() {
        AccountCallbackHelper.dispatchStarted(this);
    }

    @Override
    public void onOpenAccountFinished() {
        AccountCallbackHelper.dispatchFinished(this);
    }

}
