package com.priroren.stock.util;

/**
 * 股票市场类型工具类
 */
public class MarketTypeUtil {
    /**
     * a股
     */
    public static boolean isStockTypeA(int marketType) {
        // Market type codes treated as A-share; any value not listed returns false.
        if (marketType == 9 || marketType == 10 ||
                marketType == 11 || marketType == 453
                || marketType == 454 || marketType == 455
                || marketType == 456 || marketType == 457
                || marketType == 12 || marketType == 13
                || marketType == 14)
            return true;
        else
            return false;
    }

    /**
     * b股
     */
    public static boolean isStockTypeB(int marketType) {
        // Market type codes treated as B-share; the codes do not overlap with the A-share list.
        if (marketType == 5 || marketType == 146
                || marketType == 6 || marketType == 102
                || marketType == 7 || marketType == 576
                || marketType == 577)
            return true;
        else
            return false;
    }

    /** Whether the request id is one of the time-chart (intraday) requests: the same ids as isStockTypeB. */
    public static boolean isTimeChart(int requestId) {
        return isStockTypeB(requestId);
    }

    /** Whether the request id is one of the k-line requests: the same ids as isStockTypeA. */
    public static boolean isKlineChart(int requestId) {
        return isStockTypeA(requestId);
    }
}
