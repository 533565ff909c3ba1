/*
 * Popup callback that forwards a selected tab index to fragment.onBrokerResetIndex. The dismiss
 * event and the buy and sell checks are handed to TradeStateHelper, with this callback passed
 * along.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.view;

import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup;
import com.priroren.stock.fragment.trade.fragments.TradeStateHelper;

public final class KlineSwitchCallback implements AccountSelectPopup.PopupCallback {
    public final StockDetailQuoteFragment fragment;

    public KlineSwitchCallback(StockDetailQuoteFragment fragment) {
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
        // The index goes to the fragment unchanged, with no range check here.
        fragment.onBrokerResetIndex(i);
    }
}
