/*
 * Implements the account-select popup callbacks for StockQuotaDetailV2Activitiy. Dismissal and the
 * sell and buy checks are answered by TradeStateHelper, with this callback as the argument, and a
 * tab selection is forwarded to the activity's static emitTabIndexOf.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup;
import com.priroren.stock.fragment.trade.fragments.TradeStateHelper;

public final class QuotaDetailCallback implements AccountSelectPopup.PopupCallback {
    public final StockQuotaDetailV2Activitiy activity;

    public QuotaDetailCallback(StockQuotaDetailV2Activitiy activity) {
        this.activity = activity;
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
    public final void onTabSelected(int position) {
        StockQuotaDetailV2Activitiy.emitTabIndexOf(activity, position);
    }
}
