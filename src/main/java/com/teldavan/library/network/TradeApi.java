package com.teldavan.library.network;

import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

/**
 * Single entry point for ETF confirmation requests against the trade host.
 */
public class TradeApi {
    /**
     * The service call runs through ioToMainTransformer, which by its name moves work onto the I/O
     * scheduler and delivers results on the main thread.
     */
    public static io.reactivex.Observable<String> requestTrade(RequestBody body) {
        return ApiClient.create("https://trade.example")
                .createService(BbsService.class)
                .confirmEtf(body)
                .compose(RxSchedulers.ioToMainTransformer());
    }

}
