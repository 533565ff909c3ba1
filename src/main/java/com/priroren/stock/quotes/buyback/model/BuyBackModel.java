package com.priroren.stock.quotes.buyback.model;

import com.priroren.stock.network.HttpServiceFactory;
import com.priroren.stock.quotes.callback2.ResponseListener;
import com.priroren.stock.quotes.presenter.BaseDataPresenter;

import io.reactivex.i;

import java.util.Map;

/**
 * Supplies the request for buyback data; the base class handles running it and passing the
 * response on.
 */
public class BuyBackModel extends BaseDataPresenter {
    public BuyBackModel(ResponseListener listener) {
        super(listener);
    }

    @Override
    protected i<String> createObservable(Map<String, Object> params) {
        // The params map is passed to the service unchanged.
        return HttpServiceFactory.getAuthService().getBuyBackData(params);
    }
}
