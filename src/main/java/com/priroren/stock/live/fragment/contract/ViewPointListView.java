package com.priroren.stock.live.fragment.contract;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.live.fragment.viewpoint.bean.LiveViewPointBean;

import java.util.List;

/**
 * The viewpoint list of a live room, as its presenter sees it.
 */
public interface ViewPointListView {

    void updateViewData(int type, String content, String extra1);

    /** The page could not be loaded. */
    void showError10();

    /** The page holds no article. */
    void showEmpty();

    void showNews(List<LiveViewPointBean.DataBean.NewsListBean> data);

    void moveNextActivity(Class<?> intentClass, ActivityRequestContext initRequest);
}
