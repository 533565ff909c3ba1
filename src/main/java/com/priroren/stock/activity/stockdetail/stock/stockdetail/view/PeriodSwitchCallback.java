/*
 * Popup callback that forwards a selected tab index to fragment.onBrokerChangedIndex. The dismiss
 * event and the buy and sell checks are handed to TradeStateHelper, with this callback passed
 * along.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.view;

import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup;
import com.priroren.stock.fragment.trade.fragments.TradeStateHelper;

public final class PeriodSwitchCallback implements AccountSelectPopup.PopupCallback {
    public final StockDetailQuoteFragment fragment;

    public PeriodSwitchCallback(StockDetailQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPopupDismissed() {
        TradeStateHelper.onStateChanged(this);
    }

    @Override
    public boolean canSelectSell() {
        return TradeStateHelper.isSupported(this);
    }

    @Override
    public boolean canSelectBuy() {
        return TradeStateHelper.isAvailable(this);
    }

    @Override
    public final void onTabSelected(int i) {
        // This target method is the only difference from KlineSwitchCallback, which calls
        // onBrokerResetIndex instead.
        fragment.onBrokerChangedIndex(i);
    }
}
