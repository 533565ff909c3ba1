package com.priroren.stock.activity.stockdetail.stock;

/**
 * What the stock detail activity offers the fragments it holds: each call hands the data on to
 * the fragment that shows it.
 */
public interface StockDetailCallback {

    void showQuoteDetail(String stockCode, String stockInnerCode, String queryMode, String stockName,
            String marketCode, String marketName, int stockTradeDate, int stockTradeTime, String dataErrorCode,
            String errorDesc);

    void setFundFlowCode(String stockCode);

    void showStockName(String stockCode);

    void showTradeSummary(String summaryName, String stockCode, String marketCode, String stockName, boolean shareStatus);

    void showPrice(String fiveStatuName, String percent);

    void showStockCode(String stockCode);

    void showTabIndex(int i, int i2, boolean z);

    void hideLoading3();

    void onRefreshDone();
}
