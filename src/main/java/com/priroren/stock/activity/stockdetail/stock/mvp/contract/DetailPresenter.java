/*
 * Declares the presenter contract for the stock detail screen. Request methods take screen-level
 * arguments such as a stock code or a time range. The data source reports back through onSuccess
 * or onError, keyed by an integer request code that selects how the body is handled.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.contract;

import io.reactivex.observers.DisposableObserver;

public interface DetailPresenter {

    /**
     * !brief        请求最新成交数据
     */
    DisposableObserver<String> requestTradeData(String code, int marketId, long utcTime)  ;
    /**
     * !brief        请求行情资讯标记
     */
    void requestQuotationMarks(String code, String start, String end, String pageSize);
    /**
     * !brief        请求盘口数据
     */
    DisposableObserver<String> requestOrderBook(String code) ;
    /**
     * !brief        请求快照数据
     */
    DisposableObserver<String> requestSnapshot( String code);
    /**
     * !brief        请求BS点数据
     */
    void requestBsPoints(int brokerType,String code, String market, String startTime, String endTime);
    /*请求成功回调*/
    void onSuccess(int requestCode, String responseBody);
    /*请求失败回调*/
    void onError(int requestCode, Throwable throwable);

}
