package com.teldavan.library.network;

import com.teldavan.library.rx.RxSchedulers;

import okhttp3.g0;

/**
 * Single entry point for ETF confirmation requests against the trade host.
 */
public class TradeApi {
    /**
     * The service call runs through ioToMainTransformer, which by its name moves work onto the I/O
     * scheduler and delivers results on the main thread.
     */
    public static io.reactivex.i<String> requestTrade(g0 body) {
        return NetworkHelperManager.getInstance("https://trade.example")
                .create(StockDataService.class)
                .confirmEtf(body)
                .j(RxSchedulers.ioToMainTransformer());
    }

}
