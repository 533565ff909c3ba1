/*
 * Listens for the user-info refresh that AccountSelectPopup starts when no open-account info is
 * loaded. A completed load refills the popup's account rows, and the other outcomes go to
 * AccountCallbackHelper together with this listener.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * 加载账户信息成功后回调
 */
public final class AccountInfoCallback implements OpenAccountListener {
    public final AccountSelectPopup owner;

    public AccountInfoCallback(AccountSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataLoaded() {
        // The boolean returned by the bridge is ignored here.
        AccountSelectPopup.isAccountReady(this.owner);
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
