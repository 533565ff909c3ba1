/*
 * Sends the IPO news HTTP requests through the shared quote service and forwards each raw JSON
 * reply or error to a single listener. All three methods follow the same path: build the request,
 * apply RxSchedulers.applySchedulers(), then subscribe a BaseApiObserver whose handleError and
 * onSuccess pass straight to the listener. Apart from that listener, no state is held, so
 * overlapping requests report separately and in whatever order they finish.
 */
package com.priroren.stock.ipo.iponews.model;

import com.priroren.stock.ipo.iponews.contract.IpoNewsModel;
import com.priroren.stock.ipo.iponews.contract.IpoNewsModelListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class IpoNewsModelImpl implements IpoNewsModel {
    /**
     * Set once in the constructor, and every reply of every request goes here, so it must not be
     * null when a response arrives.
     */
    private IpoNewsModelListener listener;

    public IpoNewsModelImpl(IpoNewsModelListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadNewsList(int type, long time) {
        // Sends type and time to the first-category endpoint; the trailing 1 is the same on every
        // call.
        ServiceFactory.getQuoteService().getNewsListByFirstCategory(type, time, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(String json) {
                        listener.onSuccess(json);
                    }


                });

    }

    @Override
    public void loadNewsPage(int page, long time) {
        // The presenter routes every type other than 6 here, so the value that arrives as page is
        // that type, sent to the second-category endpoint.
        ServiceFactory.getQuoteService().getNewsListBySecondCategory(page, time, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(String json) {
                        listener.onSuccess(json);
                    }


                });
    }

    @Override
    public void loadNewsByCode(int type, String code, int count) {
        // Queries news for one stock code; type and count are passed unchanged.
        ServiceFactory.getQuoteService().getNewsListByStock(type, code, count)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(String json) {
                        listener.onSuccess(json);
                    }


                });
    }
}
