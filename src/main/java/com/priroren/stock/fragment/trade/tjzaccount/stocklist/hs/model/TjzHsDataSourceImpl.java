/*
 * Runs the two history queries for the Shanghai/Shenzhen trade list against the settings service,
 * then passes each raw JSON reply or error to the callback given in the constructor. Both requests
 * send the user-or-device token and apply RxSchedulers before subscribing. Condition queries keep
 * their observer in a list so that a new query can dispose any earlier one. Entrust queries are
 * not tracked this way.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsCallback;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsDataSource;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深数据源实现
 */
public class TjzHsDataSourceImpl implements TjzHsDataSource {

    /**
     * Receives every success and error from both queries; it is set once in the constructor and
     * used without a null check.
     */
    private TjzHsCallback callback;
    /**
     * Each add happens right after a clear, so this list never holds more than one observer: the
     * one for the latest condition query.
     */
    private List<DisposableObserver<String>> observers = new ArrayList<>();

    public TjzHsDataSourceImpl(TjzHsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void queryEntrust(String branchNo, String startDay, String endDay) {
        // Each call subscribes a fresh observer that nothing keeps, so overlapping calls can each
        // deliver a result to the callback.
        ServiceFactory.getSettingService()
                .getEntrustList(UserSession.getUserTokenOrDeviceToken(), branchNo, startDay, endDay)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onEntrustError(e);
                    }

                    @Override
                    public void onSuccess(String jsonResult) {
                        callback.onEntrustData(jsonResult);
                    }
                });
    }

    @Override
    public void queryCondition(String stockcode, String c_code) {
        BaseApiObserver<String> baseApiObserver = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                callback.onConditionError(e);
            }

            @Override
            public void onSuccess(String jsonResult) {
                callback.onConditionData(jsonResult);
            }
        };
        // Apart from the token, only the full fund account id from StockUtils and the market code
        // carry values; the six trailing empty strings fill the remaining arguments.
        Observable<String> apiData = ServiceFactory.getSettingService().getConditionOrderList(
                UserSession.getUserTokenOrDeviceToken(),
                StockUtils.getFullFundAccountId4A(), c_code, "", "", "", "", "", "");
        // When the service returns null, nothing is disposed or subscribed, and the callback is
        // never called for this query.
        if (apiData != null) {
            // Earlier observers are disposed before the new subscription, so a reply to an older
            // query cannot reach the callback after a newer one starts.
            for (DisposableObserver<String> observer : observers) {
                observer.dispose();
            }
            observers.clear();
            apiData.compose(RxSchedulers.applySchedulers()).subscribe(baseApiObserver);
            // The observer is recorded only after subscribing; earlier observers are disposed first.
            observers.add(baseApiObserver);
        }
    }
}
