/*
 * Request model that reads the default_key entry from the parameter map and asks the auth
 * service's getDefaultData for it; BaseDataPresenter handles scheduling and delivery.
 */
package com.priroren.stock.quotes.model2;

import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.callback2.ResponseListener;
import com.priroren.stock.quotes.presenter.BaseDataPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class DefaultDataPresenter extends BaseDataPresenter {
    public DefaultDataPresenter(ResponseListener listener) {
        super(listener);
    }

    @Override
    protected Observable<String> createObservable(Map<String, Object> params) {
        // This cast fails if the value is not a String.
        String key = (String) params.get("default_key");
        return ServiceFactory.getAuthService().getDefaultData(key);
    }
}
