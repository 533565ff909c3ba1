/*
 * Declares the callbacks through which a quote detail screen receives display-ready text for its
 * tab, code, name, subtitle, order book, trade summary and price, plus two signals that end
 * loading and refreshing; the interface keeps no state and fixes no order of calls.
 */
package com.priroren.stock.activity.stockdetail.stock;

/**
 * Quote Detail 持有的View
 */
public interface QuoteDetailView {

    void showTabIndex(int index, int horizontalOffset, boolean smoothScroll);

    void showStockCode(String code);

    void showStockName(String name);

    void showSubtitle(String subTitleText);

    /**
     * 五档和最新价、涨跌幅
     */
    void showQuoteDetail(String fiveFileState, String fiveMarketTime1, String fiveMarketTime2, String fiveSellData, String fiveBuyData,
                         String motionData, int motionColor, int motionBg, String priceText, String changeText);

    /**
     * 涨、昨收、开、平
     */
    void showTradeSummary(String ask, String previousClose, String open, String average, boolean isMush);

    /**
     * 价格
     */
    void showPrice(String priceInfo, String priceInfoNews);

    /**
     * 关闭加载动画
     */
    void hideLoading3();

    void onRefreshDone();
}
