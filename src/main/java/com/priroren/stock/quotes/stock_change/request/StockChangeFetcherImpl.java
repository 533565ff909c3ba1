/*
 * Issues the share change request for a stock code and forwards its outcome to the listener. The
 * service stream passes through RxSchedulers.applySchedulers before a BaseApiObserver subscribes.
 * Both its success and error hooks tag the result as page 0.
 */
package com.priroren.stock.quotes.stock_change.request;

import com.priroren.stock.quotes.stock_change.callback.StockChangeFetcher;
import com.priroren.stock.quotes.stock_change.callback.StockChangeListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class StockChangeFetcherImpl implements StockChangeFetcher {
    private StockChangeListener listener;
    public StockChangeFetcherImpl(StockChangeListener listener) {
        this.listener = listener;
    }
    @Override public void requestData(String stockCode) {
        ServiceFactory.getAuthService().getStockChange(stockCode)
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
