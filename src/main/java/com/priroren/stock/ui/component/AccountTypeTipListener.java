package com.priroren.stock.ui.component;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Once the open-account data is loaded the tip view's close handling runs; the other callbacks go
 * to the shared default handlers.
 */
public final class AccountTypeTipListener implements OpenAccountListener {

    public final AccountTypeChangingTipView tipView;

    public AccountTypeTipListener(AccountTypeChangingTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onDataLoaded() {
        AccountTypeChangingTipView.handleTipClosed(this.tipView);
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
