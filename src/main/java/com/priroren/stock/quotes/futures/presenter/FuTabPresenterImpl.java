/*
 * Each request subscribes an observer to a bond-service call, sends it through the shared
 * scheduler transformer, and keeps the subscription in one CompositeDisposable so cancelRequest
 * can drop them together. Results arrive as raw JSON strings, which are parsed with fastjson here
 * before being pushed to the view.
 */
package com.priroren.stock.quotes.futures.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.futab.bean.FuTabADBean;
import com.priroren.stock.quotes.futab.bean.FuTabBean;
import com.priroren.stock.quotes.futures.contract.FuTabPresenter;
import com.priroren.stock.quotes.futures.contract.FuTabView;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Requests the futures tab data from the bond service and parses the JSON for the view; an empty
 * or unparsable list shows the empty state, a missing banner shows nothing.
 */
public class FuTabPresenterImpl implements FuTabPresenter {

    private final FuTabView view;
    /**
     * Shared by both requests; clear disposes everything pending but leaves the container usable
     * for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FuTabPresenterImpl(FuTabView view) {
        this.view = view;
    }

    @Override
    public void requestTopAd() {
        disposables.add(ServiceFactory.getBondService().getFuTabAd()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // A null bean or null data skips the call, so the view keeps whatever
                        // banner it already had.
                        FuTabADBean bean = JSON.parseObject(json, FuTabADBean.class);
                        if (bean != null && bean.getData() != null) {
                            view.showAdBanner(bean.getData());
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                }));
    }

    @Override
    public void requestFuTabList() {
        disposables.add(ServiceFactory.getBondService().getFuTabList()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // Starts null so that a parse exception leaves it null and falls into the
                        // empty branch below.
                        FuTabBean bean = null;
                        try {
                            bean = JSON.parseObject(json, FuTabBean.class);
                        } catch (Exception ignored) {
                        }
                        // A null bean, a null list and an empty list all end in showNoData(0), the
                        // same call a network error makes.
                        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                            view.showList(bean.getData());
                        } else {
                            view.showNoData(0);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Errors and empty data look the same to the view: both pass a size of 0.
                        view.showNoData(0);
                    }
                }));
    }

    @Override
    public void cancelRequest() {
        // Disposes the pending banner and list subscriptions so their callbacks stop reaching the
        // view; later requests can still be added.
        disposables.clear();
    }
}
