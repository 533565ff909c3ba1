package com.priroren.stock.activity.stockdetail;

import com.priroren.stock.data.entity.QuoteTradeData;

/**
 * A page of the stock detail trade area: it takes the latest price and the trade data of the
 * stock, and scrolls back to the top when its tab is picked.
 */
public interface QuoteDataListener {

    void scrollToTop();

    void onPriceChanged(String newPrice);

    void refreshOrders(QuoteTradeData data, String marketCode);
}
