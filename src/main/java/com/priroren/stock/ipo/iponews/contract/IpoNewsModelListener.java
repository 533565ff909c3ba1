package com.priroren.stock.ipo.iponews.contract;

/**
 * Joins the presenter's load entry points with the success and error callbacks that carry raw
 * JSON.
 */
public interface IpoNewsModelListener {

    /**
     * 加载IPO新闻资讯
     */
    void loadNewsList(int type, long time);

    void onSuccess(String json);

    void onError(Throwable e);

    void loadNewsByCode(int type,String code,int count);

}
