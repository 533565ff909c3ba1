/*
 * Declares the network calls the stock detail screen needs: order book, latest trades, snapshot,
 * BS points and quotation marks. The first three return the observer that receives the response,
 * so callers can dispose it. The other two return nothing.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.contract;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public interface DetailDataSource {
    /**
     * !brief        请求盘口数据
     */
    DisposableObserver fetchOrderBook( Map<String, Object> params);
    /**
     * !brief        请求最新成交数据
     */
    DisposableObserver fetchTradeData( Map<String, Object> params);
    /**
     * !brief        请求快照数据
     */
    DisposableObserver fetchSnapshot(Map<String, Object> params);
    /**
     * !brief        请求BS点数据
     */
    void fetchBsPoints( Map<String, Object> params);
    /**
     * !brief        请求行情标记数据
     */
    void fetchQuotationMarks(String code, String type, Map<String, Object> params);

}
