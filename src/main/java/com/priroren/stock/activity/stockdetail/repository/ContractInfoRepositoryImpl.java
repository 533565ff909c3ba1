/*
 * Fetches contract info for a business code and reports back through an EntrustCallback. Each
 * showText call subscribes a new observer and keeps it in disposables, so reset can dispose every
 * outstanding request.
 */
package com.priroren.stock.activity.stockdetail.repository;

import com.priroren.stock.activity.stockdetail.view.EntrustCallback;
import com.priroren.stock.activity.stockdetail.view.ResultCallback;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ContractInfoRepositoryImpl implements ResultCallback {
    private EntrustCallback    callback;
    /**
     * Observers of requests made since the last reset; emptied by reset.
     */
    private List<DisposableObserver<String>> disposables = new ArrayList<>();

    public ContractInfoRepositoryImpl(EntrustCallback callback) {
        this.callback = callback;
    }

    /**
     * 重置列表
     */
    @Override
    public void reset() {
        // Disposes each non-null observer, then clears the list so later calls start with no
        // tracked requests.
        int size = disposables.size();
        for (int i = 0; i < size; i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void showText(String businessCode) {
        DisposableObserver<String> observer = null;
        // Response text goes to callback.showFailure, and errors go to callback.showMessageDialog
        // with the exception message.
        disposables.add(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                callback.showFailure(s);
            }

            @Override
            public void handleError(Throwable e) {
                callback.showMessageDialog(e.getMessage());
            }
        });

        // 使用刚加入的订阅者，取不到时退回到第一个或新建一个
        try {
            observer = disposables.get(disposables.size() - 1);
        } catch (Exception e) {
            if (disposables.size() > 0) {
                observer = disposables.get(0);
            } else {
                observer = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.showFailure(s);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.showMessageDialog(e.getMessage());
                    }
                };
                disposables.add(observer);
            }
        }
        // Scheduling is applied through RxSchedulers before subscribing. Results reach the
        // callback through the observer chosen above, which stays in disposables until reset.
        ServiceFactory.getAuthService().requestContractInfo(businessCode)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(observer);
    }
}
