/*
 * Issues the split stock request for a stock code and forwards its outcome to the listener. The
 * service stream passes through RxSchedulers.applySchedulers before a BaseApiObserver subscribes.
 * Both its success and error hooks tag the result as page 0.
 */
package com.priroren.stock.quotes.split_stock.request;

import com.priroren.stock.quotes.split_stock.callback.SplitStockFetcher;
import com.priroren.stock.quotes.split_stock.callback.SplitStockListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class SplitStockFetcherImpl implements SplitStockFetcher {
    private SplitStockListener listener;
    public SplitStockFetcherImpl(SplitStockListener listener) {
        this.listener = listener;
    }
    @Override public void requestData(String stockCode) {
        ServiceFactory.getAuthService().getSplitStock(stockCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override public void onSuccess(String s) {
                        listener.onSuccess(0, s);
                    }

                    @Override public void handleError(Throwable throwable) {
                        listener.onError(0, throwable);
                    }
                });
    }
}
