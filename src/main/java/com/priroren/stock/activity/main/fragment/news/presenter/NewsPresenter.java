/*
 * Sits between the news view and NewsModel, and keeps the paging cursor in beginTimestamp and
 * endTimestamp. Every request sends the current pair and every parsed response overwrites it.
 * Refresh calls reset both values to -1; load-more calls reset only the begin value, keeping the
 * end from the last response. The untyped calls go through channel parameters and loadLatestNews,
 * while the typed calls go through category parameters and loadOlderNews.
 */
package com.priroren.stock.activity.main.fragment.news.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;
import com.priroren.stock.activity.main.fragment.news.contract.NewsDataSource;
import com.priroren.stock.activity.main.fragment.news.contract.NewsListView;
import com.priroren.stock.activity.main.fragment.news.contract.NewsLoadCallback;
import com.priroren.stock.activity.main.fragment.news.model.NewsModel;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;

import java.util.Map;

public class NewsPresenter implements NewsLoadCallback{
    /**
     * Only onRefreshFailed reads this flag: status 2 when loading more, 3 otherwise.
     */
    private boolean loadingMore = false;
    private NewsDataSource model;
    private NewsListView view;
    private long beginTimestamp, endTimestamp;

    public NewsPresenter(NewsListView view) {
        this.model = new NewsModel(this);
        this.view = view;
    }

    private void requestFirstPage(){
        Map<String, Object> map = OptionalRequests.channelParams(2, beginTimestamp, endTimestamp);
        model.loadLatestNews(map);
    }

    private void requestPageOfType(int type){
        Map<String, Object> map = OptionalRequests.categoryParams(type, beginTimestamp, endTimestamp);
        model.loadOlderNews(map);
    }

    @Override
    public void onLoadMoreFailed(Throwable e) {
        // Older-news failures report status 2 whatever the loadingMore flag says.
        view.showErrorView(2);
    }

    @Override
    public void loadMoreNews() {
        loadingMore = true;
        // For example, if the last response's endTimestamp was 1700, this request sends begin -1
        // and end 1700.
        beginTimestamp = -1;
        requestFirstPage();
    }

    @Override
    public void onNewsLoaded(String result) {
        BulletinListBean bean = JSON.parseObject(result, BulletinListBean.class);
        if (bean != null && bean.getData() != null){
            // The cursor is stored before the list is checked, so an empty page still moves it
            // forward. A null bean or null data leaves it unchanged and reports status 0.
            beginTimestamp = bean.getData().getBeginTimestamp();
            endTimestamp = bean.getData().getEndTimestamp();
            if (bean.getData().getNewsList() != null){
               if (bean.getData().getNewsList().size() > 0){
                   view.showNewsList(bean.getData().getNewsList());
               } else {
                   view.showEmpty();
               }
            } else {
                view.showEmpty();
            }
        } else {
            view.showErrorView(0);
        }
    }

    @Override
    public void loadMoreNewsByType(int type) {
        loadingMore = true;
        beginTimestamp = -1;
        requestPageOfType(type);
    }

    @Override
    public void refreshNewsByType(int type) {
        loadingMore = false;
        beginTimestamp = -1;
        // Resetting both values asks for the first page of this type, not a continuation.
        endTimestamp = -1;
        requestPageOfType(type);
    }

    @Override
    public void refreshNews() {
        loadingMore = false;
        beginTimestamp = -1;
        endTimestamp = -1;
        requestFirstPage();
    }

    @Override
    public void onRefreshFailed(Throwable e) {
        view.showErrorView(loadingMore ? 2 : 3);
    }
}
