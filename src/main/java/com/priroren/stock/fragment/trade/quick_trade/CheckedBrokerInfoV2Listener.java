/*
 * Adapts open-account callbacks for a CheckedBrokerInfoSmallViewV2. A finished data load makes the
 * view refresh its broker name through a static method. Result, no-data and failure callbacks go
 * to AccountCallbackHelper with this listener as the argument.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

public final class CheckedBrokerInfoV2Listener implements OpenAccountListener {
    public final CheckedBrokerInfoSmallViewV2 view;

    public CheckedBrokerInfoV2Listener(CheckedBrokerInfoSmallViewV2 view) {
        this.view = view;
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onDataLoaded() {
        // Only the broker name is refreshed here, whereas CheckedBrokerInfoListener calls the
        // broker-info refresh of its view.
        CheckedBrokerInfoSmallViewV2.refreshBrokerNameStatic(this.view);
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
