/*
 * Declares a fund-flow request that returns the observer receiving its response.
 */
package com.priroren.stock.quotes.fragment.fundflow.api;

import java.util.Map;

public interface FundFlowApi {
    io.reactivex.observers.DisposableObserver<String> requestFundFlow(String market, String unicodes, Map<String, Object> params);
}
