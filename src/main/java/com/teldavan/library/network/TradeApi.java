package com.teldavan.library.network;

import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

/**
 * Single entry point for ETF confirmation requests against the trade host.
 */
public class TradeApi {
    /**
     * The service call runs through applySchedulers: the work runs on the I/O scheduler and results
     * are delivered on the main thread.
     */
    public static io.reactivex.Observable<String> requestTrade(RequestBody body) {
        return ApiClient.create("https://trade.example")
                .createService(BbsService.class)
                .confirmEtf(body)
                .compose(RxSchedulers.applySchedulers());
    }

}
