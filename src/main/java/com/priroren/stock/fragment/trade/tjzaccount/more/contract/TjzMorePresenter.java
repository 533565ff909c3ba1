/*
 * Loads more-page data by type and receives the outcome of the request as an error or raw text.
 */
package com.priroren.stock.fragment.trade.tjzaccount.more.contract;

/**
 * P层 代理
 */
public interface TjzMorePresenter {
    /**
     * 加载数据
     */
    void loadData(int type);

    void onRequestError(Throwable e);

    void onRequestSuccess(String text);
}
