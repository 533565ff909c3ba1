/*
 * Starts three kinds of account requests through ServiceFactory and reports each outcome to the
 * AccountCallback given at construction. Each request builds a BaseApiObserver that removes itself
 * from the shared observers list when it succeeds or fails, then forwards the raw string result or
 * the error to the matching callback method. The asset and position requests compose retry before
 * the scheduler transform; the home list request has no retry. cancelRequest disposes of whatever
 * observers are still listed.
 */
package com.priroren.stock.fragment.trade.tjzaccount.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.contract.AccountCallback;
import com.priroren.stock.fragment.trade.tjzaccount.contract.AccountRepository;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Issues account requests and keeps every in-flight request observer so that cancelRequest can
 * dispose of them.
 */
public class AccountRepositoryImpl implements AccountRepository {
    /**
     * Called directly from every observer callback, so it must not be null.
     */
    private AccountCallback callback;
    /**
     * Grows by one per request; finished observers remove themselves and cancelRequest empties it.
     */
    private List<DisposableObserver<String>> observers = new ArrayList<>();

    public AccountRepositoryImpl(AccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadHomeList() {
        // This observer is stored, so cancelRequest also stops the home list request.
        BaseApiObserver<String> homeObserver = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Self-removal keeps the list down to requests still running, so cancelRequest
                // only touches live ones.
                observers.remove(this);
                callback.onHomeListSuccess(result);
            }

            @Override
            public void handleError(Throwable t) {
                observers.remove(this);
                callback.onHomeListFailed(t);
            }
        };
        observers.add(homeObserver);
        ServiceFactory.getAccountService().getBbsService().compose(RxSchedulers.applySchedulers()).subscribe(homeObserver);
    }

    @Override
    public void requestAsset(String requestZone) {

        // Stored before subscribing, so a cancelRequest made while the asset request runs can
        // dispose of it.
        BaseApiObserver<String> med = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                observers.remove(this);
                callback.onAssetSuccess(result);
            }

            @Override
            public void handleError(Throwable t) {
                observers.remove(this);
                callback.onAssetFailed(t);
            }
        };
        observers.add(med);

        // 取最后加入的观察者，失败时退回第一个或新建
        DisposableObserver<String> obber;
        try{
            // With med just added the list holds at least one entry and the last one is med, so
            // med is what subscribes below.
            obber = observers.get(observers.size() - 1);
        }catch (Exception e) {
            if(observers.size() > 0) {
                obber = observers.get(0);
            }else {
                obber = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onAssetSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onAssetFailed(t);
                    }
                };
                observers.add(obber);
            }
        }
        // Sends the session's user token and the requested zone, with the two remaining arguments
        // empty; retry is composed before applySchedulers.
        ServiceFactory.getTradeService().queryTradeData(UserSession.getUserToken(), requestZone, "", "")
                .compose(RxSchedulers.retry(3L)).compose(RxSchedulers.applySchedulers())
                .subscribe(obber);
    }

    @Override
    public void requestPositions(RequestBody jsonBody) {
        // Same pattern as requestAsset, with results going to the position callbacks instead.
        BaseApiObserver<String> med = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
               observers.remove(this);
               callback.onPositionSuccess(result);
            }

            @Override
            public void handleError(Throwable t) {
                observers.remove(this);
                callback.onPositionFailed(t);
            }
        };
        observers.add(med);
        // 取最后加入的观察者，失败时退回第一个或新建
        DisposableObserver<String> obber;
        try{
            obber = observers.get(observers.size() - 1);
        }catch (Exception e) {
            if(observers.size() > 0) {
                obber = observers.get(0);
            }else {
                obber = new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                       callback.onPositionSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onPositionFailed(t);
                    }
                };
                observers.add(obber);
            }
        }
        // The caller-built JSON body is posted as given, with the same retry and scheduler
        // composition as the asset query.
        ServiceFactory.getTradeService().postTradeData(jsonBody).compose(RxSchedulers.retry(3L)).compose(RxSchedulers.applySchedulers()).subscribe(obber);
    }

    @Override
    public void cancelRequest() {
        // Null entries are skipped; disposing each listed observer cancels its upstream
        // subscription.
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            if (observers.get(i) != null) {
                observers.get(i).dispose();
            }
        }
        // Clearing is needed because cancelled requests may never reach the self-removal in
        // onSuccess or handleError.
        observers.clear();
    }

}
