package com.priroren.stock.ui.component;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Closing the tip is forwarded to the tip view; the other callbacks go to the shared default
 * handlers.
 */
public final class AccountTypeTipListener implements OpenAccountListener {

    public final AccountTypeChangingTipView tipView;

    public AccountTypeTipListener(AccountTypeChangingTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void onTipClosed() {
        AccountTypeChangingTipView.handleTipClosed(this.tipView);
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
        AccountCallbackHelper.onOpenAccountResultDefault(this, openAccountBaseData);
    }

    @Override
    public void onAccountSwitched() {
        AccountCallbackHelper.onAccountSwitchedDefault(this);
    }

    @Override
    public void onAccountRefresh() {
        AccountCallbackHelper.onAccountRefreshDefault(this);
    }
}
