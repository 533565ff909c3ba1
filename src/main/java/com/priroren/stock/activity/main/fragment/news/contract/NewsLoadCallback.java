/*
 * Contract between news loading and its caller: UI-side load and refresh requests, plus the
 * results and failures reported back.
 */
package com.priroren.stock.activity.main.fragment.news.contract;

public interface NewsLoadCallback {
    void onLoadMoreFailed(Throwable e);
    void loadMoreNews();
    void onNewsLoaded(String result);
    void loadMoreNewsByType(int type);
    void refreshNewsByType(int type);
    void refreshNews();
    void onRefreshFailed(Throwable e);
}
