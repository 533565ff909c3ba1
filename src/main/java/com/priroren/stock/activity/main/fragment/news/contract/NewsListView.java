/*
 * View contract for news: show a non-empty list, show an empty state, or show an error identified
 * by an int status.
 */
package com.priroren.stock.activity.main.fragment.news.contract;

import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;

import java.util.List;

public interface NewsListView {
    void showNewsList(List<BulletinListBean.DataBean.NewsListBean> newsList);
    void showErrorView(int status);
    void showEmpty();
}
