/*
 * Makes the history-review network calls through ServiceFactory's auth service and reports each
 * result to a HistoryCallback as a raw string. Each fetch creates a new BaseApiObserver with a
 * fixed tag: 0 for the account list, 1 for the review list, 2 for profit details. The fetch
 * appends that observer to a shared list, then subscribes it after RxSchedulers.applySchedulers. A
 * type of 2 sent to fetchHistory or fetchList selects the second endpoint variant, but it does not
 * change the tag.
 */
package com.priroren.stock.ipo.newstock.history_review.impl;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ipo.newstock.history_review.contract.HistoryCallback;
import com.priroren.stock.ipo.newstock.history_review.contract.ProfitDataSource;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfitNetworkDataSource implements ProfitDataSource {
    /**
     * Keeps every observer the fetch methods create, in creation order.
     */
    private List<DisposableObserver<String>> callbacks = new ArrayList<>();
    /**
     * The single receiver of all results and errors; it is set once, in the constructor.
     */
    private HistoryCallback view;

    public ProfitNetworkDataSource(HistoryCallback presenter) {
        this.view = presenter;
    }

    /**
     * Tag 0 belongs to fetchAccount, so the callback can tell the account list apart from other
     * responses that arrive through the same two methods.
     */
    private BaseApiObserver<String> createPrimaryCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onError(e, 0);
            }

            @Override
            public void onSuccess(String result) {
                view.onSuccess(result, 0);
            }
        };
    }

    /**
     * Tag 1, used only by fetchList.
     */
    private BaseApiObserver<String> createSecondaryCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onError(e, 1);
            }

            @Override
            public void onSuccess(String result) {
                view.onSuccess(result, 1);
            }
        };
    }

    /**
     * Tag 2, used by fetchHistory whatever type it is given.
     */
    private BaseApiObserver<String> createTertiaryCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                view.onError(e, 2);
            }

            @Override
            public void onSuccess(String result) {
                view.onSuccess(result, 2);
            }
        };
    }

    @Override
    public void fetchHistory(Map<String, Object> params, int type) {
        callbacks.add(createTertiaryCallback());
        DisposableObserver<String> observer;
        try {
            // Takes the observer just appended, so each request subscribes its own new observer.
            observer = callbacks.get(callbacks.size() - 1);
        } catch (Exception e) {
            if (callbacks.size() > 0) {
                observer = callbacks.get(0);
            } else {
                observer = createTertiaryCallback();
                callbacks.add(observer);
            }
        }
        // A type of 2 calls getProfitDetails2, and any other type calls getProfitDetails; both
        // report with tag 2.
        if (2 == type) {
            ServiceFactory.getAuthService().getProfitDetails2(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(observer);
            return;
        }
        ServiceFactory.getAuthService().getProfitDetails(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void fetchAccount() {
        callbacks.add(createPrimaryCallback());
        DisposableObserver<String> observer;
        try {
            observer = callbacks.get(callbacks.size() - 1);
        } catch (Exception e) {
            if (callbacks.size() > 0) {
                observer = callbacks.get(0);
            } else {
                observer = createPrimaryCallback();
                callbacks.add(observer);
            }
        }
        // The only argument is UserSession.getUserTokenOrDeviceToken(); no params map is used for
        // this request.
        ServiceFactory.getAuthService().getAuthList(UserSession.getUserTokenOrDeviceToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void fetchList(Map<String, Object> params, int type) {
        callbacks.add(createSecondaryCallback());
        DisposableObserver<String> observer;
        try {
            observer = callbacks.get(callbacks.size() - 1);
        } catch (Exception e) {
            if (callbacks.size() > 0) {
                observer = callbacks.get(0);
            } else {
                observer = createSecondaryCallback();
                callbacks.add(observer);
            }
        }
        // A type of 2 calls getHistoryReview2, and any other type calls getHistoryReview; the tag
        // stays 1 either way.
        if (2 == type) {
            ServiceFactory.getAuthService().getHistoryReview2(params)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(observer);
            return;
        }
        ServiceFactory.getAuthService().getHistoryReview(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }


}
