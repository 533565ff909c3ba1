/*
 * Sends four network requests for the tab screen and passes each raw response string, or the
 * error, to the MyTabListener given at construction. loadAll fetches menu entries, refreshAll
 * signs in, loadMenu fetches the tab list and release fetches an ad list. Each routes its result
 * to its own pair of callbacks, whose names differ from the data they carry, so the presenter
 * decides what each string means.
 */
package com.priroren.stock.activity.main.fragment.mytab.model;

import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabListener;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabPresenter;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.teldavan.library.rx.RxSchedulers;

public class DiscoveryModelImpl implements MyTabPresenter {
    /**
     * Receives every success and error. It must be non-null, since the observers call it without a
     * check.
     */
    private MyTabListener callback;

    public DiscoveryModelImpl(MyTabListener callback) {
        this.callback = callback;
    }

    /**
     * Passed to LoadingObserver by the first request only; every request method clears it afterwards,
     * so later requests, whichever method sends them, get false.
     */
    private boolean firstLoad = true;

    @Override
    public void loadAll() {

        // Success goes to onAdsCached, and failure goes to onAdsError with the exception itself.
        ServiceFactory.getUserService().getMenuEntries()
                .subscribe(new LoadingObserver<String>(firstLoad) {
                    @Override
                    public void onSuccess(String result) {
                        callback.onAdsCached(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onAdsError(e);
                    }
                });
        // Cleared right after subscribing, not when the response comes, so a second request sent
        // before this one finishes already gets false.
        firstLoad = false;
    }

    @Override
    public void refreshAll() {
        // Unlike the other requests, this one applies RxSchedulers.applySchedulers() and uses the
        // ApiObserver without the loading flag, so the first-load flag plays no part here.
        ServiceFactory.getAuthService().signIn()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new com.teldavan.library.network.ApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onMyTabCached(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onMenuError(e);
                    }
                });
    }


    @Override
    public void loadMenu() {
        // Success goes to onMessageLoaded; failure hands only the error message to onAdsLoaded.
        ServiceFactory.getAuthService().getMyTabList(1)
                .subscribe(new LoadingObserver<String>(firstLoad) {
                    @Override
                    public void onSuccess(String result) {
                        callback.onMessageLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onAdsLoaded(e.getMessage());
                    }
                });
        firstLoad = false;
    }

    @Override
    public void release() {
        // Success goes to onMyTabLoaded; failure hands only the error message to onMenuLoaded.
        ServiceFactory.getAuthService().getAdList(80)
                .subscribe(new LoadingObserver<String>(firstLoad) {
                    @Override
                    public void onSuccess(String result) {
                        callback.onMyTabLoaded(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onMenuLoaded(e.getMessage());
                    }
                });
        firstLoad = false;
    }

}
