/*
 * Runs network requests from ServiceFactory services on schedulers set by
 * RxSchedulers.applySchedulers and reports each result to the TjzAccountView given to the
 * constructor. Every request's observer is recorded in requestCalls, and cancelRequest disposes
 * them all and empties the list. The two setting-service requests also compose
 * RxSchedulers.retry(3L), and they route success and failure to different view callbacks than the
 * account request.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.repository;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAccountPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.ui.contract.TjzAccountView;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TjzAccountPresenterImpl implements TjzAccountPresenter {

    /**
     * Dereferenced in every handler, so it must be non-null while any request is pending; call
     * cancelRequest before the view goes away.
     */
    private TjzAccountView view;
    /**
     * Grows by one observer per fetch until cancelRequest clears it.
     */
    private List<DisposableObserver<String>> requestCalls = new ArrayList<>();

    /**
     * subscribeWith returns the observer it was given, so one expression both subscribes and
     * records it; no retry is composed for this request.
     */
    @Override
    public void fetchAccountInfo() {
        // This observer is added to requestCalls, so cancelRequest disposes it.
        requestCalls.add(ServiceFactory.getAccountService()
                .getAccountInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onRequestFailed(e);
                    }

                    @Override
                    public void onSuccess(String o) {
                        view.onAccountLoaded(o);
                    }
                }));
    }

    @Override
    public void fetchWithCode(String groupCode) {
        requestCalls.add(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                view.onCommitFailed(throwable);
            }

            @Override
            public void onSuccess(String value) {
                view.onFetchSuccess(value);
            }
        });
        // use the observer just added; fall back to the first or a fresh one
        DisposableObserver<String> observer;
        try {
            observer = requestCalls.get(requestCalls.size() - 1);
        } catch (Exception e) {
            if(requestCalls.size() > 0) {
                observer = requestCalls.get(0);
            } else {
                observer = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        view.onCommitFailed(throwable);
                    }


                    @Override
                    public void onSuccess(String value) {
                        view.onFetchSuccess(value);
                    }
                };
                requestCalls.add(observer);
            }
        }
        // The request is built only after an observer is chosen, and every branch above leaves
        // that observer in requestCalls, so cancelRequest can always reach it.
        ServiceFactory.getSettingService()
                .requestWithCode(UserSession.getUserTokenOrDeviceToken(), groupCode, "", "")
                .compose(RxSchedulers.retry(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void fetchWithBody(RequestBody body) {
        requestCalls.add(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                view.onFetchFailed(throwable);
            }

            @Override
            public void onSuccess(String s) {
                view.onDataLoaded(s);
            }
        });
        // use the observer just added; fall back to the first or a fresh one
        DisposableObserver<String> observer;
        try {
            observer = requestCalls.get(requestCalls.size() - 1);
        } catch (Exception e) {
            if(requestCalls.size() > 0) {
                observer = requestCalls.get(0);
            } else {
                observer = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        view.onFetchFailed(throwable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        view.onDataLoaded(s);
                    }
                };
                requestCalls.add(observer);
            }
        }

        // Same flow as fetchWithCode, but the body is sent as given and results go to onDataLoaded
        // or onFetchFailed.
        ServiceFactory.getSettingService()
                .requestWithBody(body)
                .compose(RxSchedulers.retry(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);

    }

    @Override
    public void cancelRequest() {
        // The size is read once before the loop, and null entries are skipped.
        for(int i = 0, size = requestCalls.size(); i < size; i++) {
            if(null != requestCalls.get(i)) {
                requestCalls.get(i).dispose();
            }
        }
        // Clearing drops the disposed observers, so the next fetch starts from an empty list.
        requestCalls.clear();
    }

    /**
     * Stores the view that every later request reports to.
     */
    public TjzAccountPresenterImpl(TjzAccountView view) {
        this.view = view;
    }


}
