package com.priroren.stock.activity.stockdetail;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.IEntityData;

/**
 * What the stock detail activity offers its quote, trade and tabs fragments: each call hands the
 * new data on to the fragment that shows it.
 */
public interface QuoteDetailCallback {

    void onRequestContext(ActivityRequestContext context);

    void onEntityData(IEntityData data);

    void updateTabsData(String stockMarket, String innerCode, String stockName, String stockCode, String marketTypeFlag, String marketSubFlag, int stockType, int extraFlag, String isFlagS, String isFlagS1);

    void updateTradeData(String market, String symbol, String lastPrice, boolean isMargin);

    void setBeforeTradingStatus(String beforetradingstatus);

    void updateQuoteSize(int orderType, int orderNumber, boolean isDlp);

    void updateQuoteDetail(String buyText, String sellText);

    void updateTradeStatus(String price);

    void refreshTrade();

    void refreshQuote();
}
