package com.priroren.stock.fragment.trade.adapter;

import androidx.fragment.app.Fragment;

import com.priroren.stock.quotes.activity.ShareDayTradeActivity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;

/**
 * Opens the share screen for a position or order tapped in a trade list
 * (HKTradeFragmentListAdapter's share button).
 */
public final class TradeDetailOpener {

    private TradeDetailOpener() {
    }

    public static void open(Fragment fragment, AbsShareDayTradeEntity entity) {
        ShareDayTradeActivity.start(fragment.getActivity(), entity);
    }
}
