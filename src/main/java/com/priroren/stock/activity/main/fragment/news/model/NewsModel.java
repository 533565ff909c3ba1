/*
 * Fetches news through the quote service. loadLatestNews calls the channel endpoint and
 * loadOlderNews the category endpoint; both apply RxSchedulers.applySchedulers and hand the raw
 * string response to onNewsLoaded on the same callback. Failures are kept apart: the first reports
 * onRefreshFailed and the second onLoadMoreFailed.
 */
package com.priroren.stock.activity.main.fragment.news.model;

import com.priroren.stock.activity.main.fragment.news.contract.NewsDataSource;
import com.priroren.stock.activity.main.fragment.news.contract.NewsLoadCallback;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import java.util.Map;

public class NewsModel implements NewsDataSource {
    /**
     * The callback is the presenter that owns this model, and every response and error is
     * delivered to it.
     */
    private NewsLoadCallback callback;

    public NewsModel(NewsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadLatestNews(Map<String, Object> map) {
        ServiceFactory.getQuoteService()
                .getChannelNews(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onRefreshFailed(e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // This success path is the same for both endpoints, so onNewsLoaded cannot
                        // tell which request produced the response.
                        callback.onNewsLoaded(response);
                    }
                });
    }

    @Override
    public void loadOlderNews(Map<String, Object> map) {
        ServiceFactory.getQuoteService()
                .getCategoryNews(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {

                    @Override
                    public void handleError(Throwable e) {
                        callback.onLoadMoreFailed(e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        callback.onNewsLoaded(response);
                    }
                });
    }
}
