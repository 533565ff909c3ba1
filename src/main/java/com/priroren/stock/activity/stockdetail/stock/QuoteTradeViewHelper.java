/*
 * Static helpers that take a QuoteTradeView as a parameter and keep no state of their own.
 */
package com.priroren.stock.activity.stockdetail.stock;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.QuoteTradeData;

import java.util.List;

/**
 * Trade的Helper
 */
public final class QuoteTradeViewHelper {

    /**
     * Ignores the view argument, so every caller gets the same empty-state layout resource.
     */
    public static int getLayoutId(QuoteTradeView view) {
        return R.layout.stock_detail_trade_empty_view;
    }

    public static void bindTradeData(final QuoteTradeView view, QuoteTradeData data, String footerTitle) {
    }

    public static void bindTradeList(QuoteTradeView view, List items, String empty) {
    }

    public static void bindTradeListWithTitle(QuoteTradeView view, List items, String emptyTitle, String emptyContent) {
    }
}
