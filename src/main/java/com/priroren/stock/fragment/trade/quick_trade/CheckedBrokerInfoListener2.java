package com.priroren.stock.fragment.trade.quick_trade;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Account callback for the full broker-info view. A broker change refreshes that view; the other
 * events go to the shared AccountCallbackHelper handling.
 */
public final class CheckedBrokerInfoListener2 implements OpenAccountListener {
    public final CheckedBrokerInfoView view;

    public CheckedBrokerInfoListener2(CheckedBrokerInfoView view) {
        this.view = view;
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onDataLoaded() {
        CheckedBrokerInfoView.refreshBrokerInfoStatic(this.view);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
        AccountCallbackHelper.onOpenAccountResult(this, openAccountBaseData);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onNoAccountData() {
        AccountCallbackHelper.onNoAccountData(this);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onRequestFailed() {
        AccountCallbackHelper.onRequestFailed(this);
    }
}
