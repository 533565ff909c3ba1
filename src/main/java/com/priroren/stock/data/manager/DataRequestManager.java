package com.priroren.stock.data.manager;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

/**
 * Requests of the company pages that go straight to the quote server.
 */
public class DataRequestManager {

    /** The company's history (retrospect) of a Hong Kong stock. */
    public static void requestRetrospect(String stockCode, BaseApiObserver<String> callback) {
        ServiceFactory.getAuthService().getHkCompanyRetrospect(stockCode)
                .compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }
}
