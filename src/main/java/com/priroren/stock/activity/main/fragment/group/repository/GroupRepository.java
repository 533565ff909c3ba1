/*
 * Runs the group network calls through the live service with the schedulers from RxSchedulers.
 * Each response or error goes to the GroupListView with a fixed request code: 9 for upload, 3 for
 * fetch, 5 for add and 6 for removal. Upload and add post through the same postGroups call and
 * differ only in the code they report. Fetch, add and remove hand back their observer for
 * disposal.
 */
package com.priroren.stock.activity.main.fragment.group.repository;

import com.priroren.stock.activity.main.fragment.group.contract.GroupDataSource;
import com.priroren.stock.activity.main.fragment.group.contract.GroupListView;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public class GroupRepository implements GroupDataSource {
    /**
     * Receives every outcome; each observer captures it, so it stays reachable while a request is
     * pending.
     */
    private GroupListView view;

    public GroupRepository(GroupListView view) {
        this.view = view;
    }

    @Override
    public void uploadGroups(RequestBody body) {
        // No observer is kept or returned, so the caller has no handle with which to dispose this
        // request.
        ServiceFactory
                .getLiveService()
                .postGroups(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        view.onError(9 , throwable);
                    }

                    @Override
                    public void onSuccess(String data) {
                        view.onSuccess(9, data);
                    }
                });
    }

    @Override
    public DisposableObserver<String> fetchGroups() {
        // The observer is built before subscribing so that the same instance can be returned once
        // subscribe has started the request.
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                view.onError(3, throwable);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(3, data);
            }
        };
        ServiceFactory
                .getLiveService()
                .fetchGroups(AppInfo.getSessionId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }

    @Override
    public DisposableObserver<String> addGroup(RequestBody body) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                view.onError(5, throwable);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(5, data);
            }
        };
        ServiceFactory.getLiveService()
                .postGroups(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }

    @Override
    public DisposableObserver<String> removeGroup(RequestBody body) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable throwable) {
                view.onError(6, throwable);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(6, data);
            }
        };
        // Removal uses deleteGroups; apart from code 6, its response handling matches addGroup.
        ServiceFactory.getLiveService()
                .deleteGroups(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }
}
