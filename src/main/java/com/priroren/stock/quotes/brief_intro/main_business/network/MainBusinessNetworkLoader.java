/*
 * Requests the main-business data for a stock code from the auth service. It relays the raw string
 * result, or the error, to the callback given at construction.
 */
package com.priroren.stock.quotes.brief_intro.main_business.network;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessLoadCallback;
import com.priroren.stock.quotes.brief_intro.main_business.contract.MainBusinessLoader;
import com.teldavan.library.rx.RxSchedulers;

public class MainBusinessNetworkLoader implements MainBusinessLoader {

    private MainBusinessLoadCallback listener;

    public MainBusinessNetworkLoader(MainBusinessLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void load(String code) {

        ServiceFactory.getAuthService().getMainBusinessData(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        listener.onFailure(0, e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        listener.onSuccess(0, result);

                    }
                });
    }
}
