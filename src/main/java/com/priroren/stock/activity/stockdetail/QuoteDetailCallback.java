package com.priroren.stock.activity.stockdetail;

/**
 * What the stock detail activity offers its quote, trade and tabs fragments: each call hands the
 * new data on to the fragment that shows it.
 */
public interface QuoteDetailCallback {

    void updateTabsData(String innerCode, String stockCode, String stockMarket, String stockName, String category, String stkcategory, int unit, int stkrightstype, String exInnerCode, String tzName);

    void updateTradeData(String orderPrice, String LastPrice, String MarketCode, boolean isChangeCode);

    void setBeforeTradingStatus(String beforetradingstatus);

    void updateQuoteSize(int selecteNum, int selectedRefreshNum, boolean isChangeCode);

    void updateQuoteDetail(String innerCode, String stockMarket);

    void updateTradeStatus(String tradingStatus);

    void refreshTrade();

    void refreshQuote();
}
