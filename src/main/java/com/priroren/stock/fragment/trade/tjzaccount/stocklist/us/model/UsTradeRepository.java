/*
 * Sends the US entrust-list and condition-order requests, and hands each response or error to the
 * listener given at construction. submitEntrust fires its request without tracking it.
 * queryCondition keeps its observer in observers from subscription until its success or error
 * callback removes it. Both requests carry the user or device token from UserSession.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeDataSource;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class UsTradeRepository implements UsTradeDataSource {
    /**
     * Receives every success and error callback from both requests.
     */
    private UsTradeListener view;
    /**
     * Holds the condition-query observers still in flight; entrust observers are never added
     * here.
     */
    private List<DisposableObserver<String>> observers = new ArrayList<>();

    public UsTradeRepository(UsTradeListener listener) {
        this.view = listener;
    }

    @Override
    public void submitEntrust(String params, String exchangeCode, String account) {
        ServiceFactory.getSettingService()
                .getEntrustList(
                        UserSession.getUserTokenOrDeviceToken(),
                        params, 
                        exchangeCode,
                        account
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        view.onEntrustError(e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        view.onEntrustSuccess(response);
                    }
                });
    }

    @Override
    public void queryCondition(String type, String market) {
        // Sends market with the US full fund account id, and leaves the six remaining filters as
        // empty strings.
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                // Inside the anonymous observer, this is the observer itself, so the entry added
                // before subscribing is removed whether the request ends in error or in success.
                observers.remove(this);
                view.onConditionError(e);
            }

            @Override
            public void onSuccess(String response) {
                observers.remove(this);
                view.onConditionSuccess(response);
            }
        };

        Observable<String> request = ServiceFactory.getSettingService()
                .getConditionOrderList(
                        UserSession.getUserTokenOrDeviceToken(),
                        StockUtils.getUsFullFundAccountId(),
                        market, "", "", "", "", "", ""
                );

        // When the service returns null, nothing is tracked or subscribed, and the listener gets
        // no callback for this query.
        if (request != null) {
            // The entry is added before subscribe, so it is already in the list when a callback
            // removes it.
            observers.add(observer);
            request.compose(RxSchedulers.applySchedulers()).subscribe(observer);
        }
    }
}
