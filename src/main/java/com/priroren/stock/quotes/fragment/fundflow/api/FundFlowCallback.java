/*
 * Receives typed success or error results of a request, and starts the fund-flow request for one
 * stock.
 */
package com.priroren.stock.quotes.fragment.fundflow.api;

public interface FundFlowCallback {

    /**
     * 请求接口相应数据
     */
    void onSuccess(int type, String data);

    /**
     * 请求接口错误
     */
    void onError(int type, Throwable error);

    /**
     * @return 根据股票请求接口
     */
    io.reactivex.observers.DisposableObserver<String> loadFundFlow(String marketUnicode, String unicode);
}
