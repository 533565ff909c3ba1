/*
 * Sends the two entrust queries through the setting service with the session's user or device
 * token. Each raw string result or error goes to the callback given at construction. List queries
 * are not tracked. Each condition-record observer stays in a shared list from subscription until
 * it finishes.
 */
package com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustRepository;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustRepositoryCallback;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class EntrustRepositoryImpl implements EntrustRepository {

    /**
     * Receives every result of both queries; EntrustPresenter passes itself here.
     */
    private EntrustRepositoryCallback callback;

    /**
     * Holds condition-record observers that are subscribed and not yet finished; each one removes
     * itself on success or on error.
     */
    private List<DisposableObserver<String>> observers = new ArrayList<>();

    public EntrustRepositoryImpl(EntrustRepositoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void queryEntrustList(String status, String stm, String etm) {
        // No observer is kept here, so nothing tracks an entrust-list request once it starts.
        ServiceFactory
                .getSettingService()
                .getEntrustList(UserSession.getUserTokenOrDeviceToken(), status, stm, etm)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onEntrustError(e);
                    }

                    @Override
                    public void onSuccess(String text) {
                        callback.onEntrustLoaded(text);
                    }
                });
    }


    /**
     * 查询条件记录信息
     */
    @Override
    public void queryConditionRecord(String sd, String pd) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                // Inside the anonymous class, this is the observer itself, so removal runs before
                // the callback and the list never keeps a finished request.
                observers.remove(this);
                callback.onConditionRecordError(e);
            }

            @Override
            public void onSuccess(String text) {
                observers.remove(this);
                callback.onConditionRecordLoaded(text);
            }
        };
        // The query is built from the token, the full fund account id and the pd argument, with
        // the remaining six filters passed as empty strings.
        Observable<String> observable = ServiceFactory.getSettingService()
                .getConditionOrderList(UserSession.getUserTokenOrDeviceToken(),
                        StockUtils.getFullFundAccountId2(),
                        pd, "", "", "", "", "", "");
        if (observable != null) {
            // Only observers that are actually subscribed are recorded here.
            observers.add(observer);
            observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
        }
    }
}
