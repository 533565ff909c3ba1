/*
 * Starts the US account network calls through ServiceFactory services, applies RxSchedulers
 * schedulers, and reports each outcome to the presenter through BaseApiObserver callbacks. The
 * module call subscribes with subscribeWith and stores the returned observer. The position and
 * asset calls first append a new observer to pendingRequests, read it back as the last element,
 * and subscribe it to a stream composed with RxSchedulers.retry(3L) before the schedulers. All
 * observers share that one list, which cancelRequest disposes and empties.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountModel;
import com.priroren.stock.fragment.trade.tjzaccount.us.contract.UsAccountPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Tracks the module, position and asset subscriptions so that cancelRequest can dispose them.
 */
public class UsAccountModelImpl implements UsAccountModel {
    /**
     * Receives every success and failure callback for as long as this model lives.
     */
    private UsAccountPresenter presenter;
    /**
     * This list only grows until cancelRequest clears it, so each module, position or asset call
     * adds one entry.
     */
    private List<DisposableObserver<String>> pendingRequests = new ArrayList<>();//请求列表

    public UsAccountModelImpl(UsAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestAccountModule() {
        // RxJava's subscribeWith returns the observer it subscribes, so the stored entry is the
        // live subscription that cancelRequest later disposes.
        pendingRequests.add(ServiceFactory.getAccountService().getAccountModuleList()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onAccountModuleFailure(e);
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        presenter.onAccountModuleSuccess(responseBody);
                    }
                }));
    }

    /**
     * 请求持仓信息
     */
    @Override
    public void requestPosition(String url) {
        // Assigned on every path below before the subscribe call at the end of the method.
        DisposableObserver<String> observer;
        // 将观察者添加到pendingRequests中
        pendingRequests.add(new BaseApiObserver<String>() {
                                @Override
                                public void handleError(Throwable e) {

                                    presenter.onPositionFailure(e);
                                }

                                @Override
                                public void onSuccess(String responseBody) {

                                    presenter.onPositionSuccess(responseBody);
                                }
                            }
        );

        try {
            // The observer added just above sits at index size - 1, so this reads back that same
            // instance.
            observer = pendingRequests.get(pendingRequests.size() - 1);
        } catch (Exception e) {
            if (pendingRequests.size() > 0) {
                observer = pendingRequests.get(0);
            } else {
                observer = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onPositionFailure(e);
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        presenter.onPositionSuccess(responseBody);
                    }
                };
                pendingRequests.add(observer);
            }
        }
        // 使用最后一个响应观察者
        ServiceFactory.getSettingService().getPositionData(UserSession.getUserTokenOrDeviceToken(), url, "", "")
                .compose(RxSchedulers.retry(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void requestAsset(RequestBody body) {

        // Follows the same add, read-back and subscribe steps as requestPosition, with the asset
        // callbacks in place of the position ones.
        DisposableObserver<String> observer;
        // 将观察者添加到pendingRequests中
        pendingRequests.add(
                new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onAssetFailure(e);
                    }

                    @Override
                    public void onSuccess(String responseBody) {

                        presenter.onAssetSuccess(responseBody);
                    }
                }
        );
        try {
            observer = pendingRequests.get(pendingRequests.size() - 1);
        } catch (Exception e) {
            if (pendingRequests.size() > 0) {
                observer = pendingRequests.get(0);
            } else {
                observer = new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onAssetFailure(e);
                    }

                    @Override
                    public void onSuccess(String responseBody) {

                        presenter.onAssetSuccess(responseBody);
                    }
                };
                pendingRequests.add(observer);
            }
        }
        // The body is passed to getAssetData unchanged; building it is the caller's job.
        ServiceFactory.getSettingService().getAssetData(body)
                .compose(RxSchedulers.retry(3L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void cancelRequest() {
        // The size is taken once and null entries are skipped. Every tracked observer is disposed,
        // whether its request has finished or not, so no callback from these requests reaches the
        // presenter afterwards.
        int size = pendingRequests.size();
        for (int i = 0; i < size; i++) {
            if (pendingRequests.get(i) != null) {
                pendingRequests.get(i).dispose();
            }
        }
        // Clearing after disposal leaves the list empty, so later requests start a fresh set of
        // entries and none is disposed twice.
        pendingRequests.clear();
    }
}
