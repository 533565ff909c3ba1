/*
 * Listens for the open-account load that AccountSelectPopup starts when its account info is
 * missing. A completed load rewrites only the fund id text, and the other outcomes go to
 * AccountCallbackHelper together with this listener.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * 更新账户ID
 */
public final class AccountStatusCallback implements OpenAccountListener {
    /**
     * The popup whose fund id is refreshed; it is set once and never replaced.
     */
    public final AccountSelectPopup owner;

    public AccountStatusCallback(AccountSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataLoaded() {
        AccountSelectPopup.refreshFundId(this.owner);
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
