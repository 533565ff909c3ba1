/*
 * Issues the result request through ScreenRouter.requestFund and passes the raw response string or
 * the error, unparsed, to the LoadCallback given at construction.
 */
package com.priroren.stock.ipo.winlot.data;

import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.ipo.winlot.callback.LoadCallback;
import com.priroren.stock.ipo.winlot.callback.PageLoader;

public class PublishRepository implements PageLoader {

    private LoadCallback callback;

    public PublishRepository(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadPage(int cacheKey) {
        // Each call creates a new observer, so overlapping requests each report to the same
        // callback.
        ScreenRouter.requestFund(new BaseApiObserver<String>() {

            @Override
            public void handleError(Throwable throwable) {
                callback.onFailure(throwable);
            }

            @Override
            public void onSuccess(String data) {
                callback.onResponse(data);
            }
        }, cacheKey);
    }
}
