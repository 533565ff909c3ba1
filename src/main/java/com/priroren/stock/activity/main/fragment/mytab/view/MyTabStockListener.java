/*
 * Forwards open-account callbacks: a finished data load calls the fragment's openSecurities, and
 * the result, no-data and failure callbacks go to AccountCallbackHelper with this listener as the
 * argument.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

public final class MyTabStockListener implements OpenAccountListener {

    /**
     * Public and final, so any holder of this listener, including AccountCallbackHelper, can read
     * the fragment.
     */
    public final MyTabFragment fragment;

    public MyTabStockListener(MyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataLoaded() {
        fragment.openSecurities();
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData accountData) {
        AccountCallbackHelper.onOpenAccountResult(this, accountData);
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
