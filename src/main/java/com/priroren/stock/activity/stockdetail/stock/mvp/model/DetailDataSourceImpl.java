/*
 * Issues the HTTP requests for the stock detail screen and hands each raw response body to the
 * presenter with a fixed request code: 1 for trades, 4 for quotation marks, 5 for BS points, 6 for
 * the order book and 7 for the snapshot. Order book, snapshot and trade requests keep their
 * observer in a field and subscribe anew only when none exists or the stored one is disposed.
 * Those three are composed with RxSchedulers.retry(3L). Quotation mark and BS point requests
 * create a fresh observer per call. Failures go to presenter.onError with the same code.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.model;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailDataSource;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailPresenter;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.util.JsonUtil;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class DetailDataSourceImpl implements DetailDataSource {
    /**
     * One observer per repeatable request kind. A new request of that kind starts only once the
     * stored observer reports isDisposed(), so a caller wanting fresh data must have the returned
     * observer disposed first.
     */
    DisposableObserver snapshotObserver = null;
    DisposableObserver marketObserver = null;
    DisposableObserver tradeObserver = null;

    /**
     * Receives every response and failure; the presenter constructs this object with itself, so
     * each presenter has its own data source.
     */
    private DetailPresenter presenter;

    public DetailDataSourceImpl(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public DisposableObserver fetchOrderBook(Map<String, Object> params) {
        // While marketObserver is live, the call returns it and the given params are never sent,
        // even if they name a different stock.
        if(marketObserver==null||marketObserver.isDisposed()){
            marketObserver = new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable e) {
                    presenter.onError(6,e);
                }

                @Override
                public void onSuccess(String responseBody) {
                    presenter.onSuccess(6, responseBody);
                }
            };
            // The subscription happens once, right after the observer is created; the returned
            // observer is the caller's handle for disposing it.
            ServiceFactory.getCommunityService().getOrderBook(params)
                    .compose(RxSchedulers.retry(3L))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(marketObserver);
        }

        return marketObserver;
    }

    @Override
    public void fetchBsPoints(Map<String, Object> params) {
        // There is no reuse here: every call starts a new request through ScreenRouter with a
        // fresh observer.
        ScreenRouter.requestMarketAccount(params, new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                presenter.onError(5, e);
            }

            @Override
            public void onSuccess(String responseBody) {
                /*
                  BS点请求回来的字符串转成类，是为了加上券商类型，其他地方的http请求回的数据直接回调显示
                 */
                String responseStr = responseBody;
                // tag must be an Integer equal to 0 or 1; null or any other value leaves the body
                // exactly as the server sent it.
                if (tag != null&&tag instanceof Integer &&((int) tag == 0||(int) tag == 1)) {
                    int brokerType = (int) tag;
                    BSPointBean bsBean = JsonUtil.fromJson(responseStr, BSPointBean.class);
                    bsBean.setBrokerType(brokerType);
                    responseStr = JsonUtil.toJson(bsBean);
                }
                presenter.onSuccess(5, responseStr);
            }
        } );

    }

    @Override
    public DisposableObserver fetchSnapshot(Map<String, Object> params) {
        // This uses the same reuse rule as fetchOrderBook, with snapshotObserver; params from a
        // repeated call are dropped while the old observer is live.
        if(snapshotObserver==null||snapshotObserver.isDisposed()) {
            snapshotObserver = new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable e) {
                    presenter.onError(7, e);
                }

                @Override
                public void onSuccess(String responseBody) {
                    presenter.onSuccess(7, responseBody);
                }
            };
            ServiceFactory.getCommunityService().getSnapshot(params)
                    .compose(RxSchedulers.retry(3L))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(snapshotObserver);
        }

        return snapshotObserver;
    }

    @Override
    public void fetchQuotationMarks(String code, String type, Map<String, Object> params) {
        // When either key is empty, no request is made and no callback fires, so the presenter and
        // view hear nothing. The presenter passes empty strings for stocks that are neither HK nor
        // US.
        if(CommonUtils.isEmpty(code)||CommonUtils.isEmpty(type)){
            return;
        }
        // No retry is composed here, unlike the order book, snapshot and trade requests.
        ServiceFactory.getAccountService().getQuotationMarks(code, type, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onError(4, e);
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        presenter.onSuccess(4, responseBody);
                    }
                });
    }

    @Override
    public DisposableObserver fetchTradeData(Map<String, Object> params) {
        // This uses the same reuse rule with tradeObserver; a repeated call with a different
        // timestamp is dropped while the old observer is live.
        if(tradeObserver==null||tradeObserver.isDisposed()){
            tradeObserver = new BaseApiObserver<String>() {

                @Override
                public void handleError(Throwable e) {
                    presenter.onError(1,e);
                }

                @Override
                public void onSuccess(String responseBody) {
                    presenter.onSuccess(1,responseBody);
                }
            };
            ServiceFactory.getCommunityService().getTradeData(params)
                    .compose(RxSchedulers.retry(3L))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(tradeObserver);
        }

        return tradeObserver;
    }
}
