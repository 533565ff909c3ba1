package com.priroren.stock.ipo.newstock.history_review.contract;

import java.util.List;

/**
 * Implemented by the presenter; the data source reports every result through onSuccess/onError
 * tagged with a type code: 0 account list, 1 history review, 2 profit details.
 */
public interface HistoryCallback {
    /**
     * 请求成功回调
     *
     * @param result 返回结果
     * @param type   请求类型
     */
    void onSuccess(String result, int type);

    /**
     * 请求错误回调
     *
     * @param throwable 错误信息
     * @param type      请求类型
     */
    void onError(Throwable throwable, int type);


    /**
     * 请求收益明细
     */
    void requestPage(int sortType, List<Integer> accountIds, int year, int month,int requestType);


    /**
     * 检查账户
     */
    void checkAsset();


    /**
     * 历史复盘
     */
    void requestAccounts(int type, List<Integer> accountIds, int requestType);


    /**
     * 刷新授权账户列表
     */
    void refresh();

}
