package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract;

/**
 * Callback contract between the repository and the presenter; the success callbacks receive the
 * raw response string, left unparsed.
 */
public interface UsTradeListener {
    /**
     * 委托成功回调
     * @param response 响应内容
     */
    void onEntrustSuccess(String response);

    /**
     * 条件单查询成功回调
     * @param response 响应内容
     */
    void onConditionSuccess(String response);

    /**
     * 委托失败回调
     * @param throwable 异常信息
     */
    void onEntrustError(Throwable throwable);

    /**
     * 条件单查询失败回调
     * @param throwable 异常信息
     */
    void onConditionError(Throwable throwable);

    /**
     * 请求委托
     */
    void requestEntrust(String account);

    /**
     * 请求条件单
     */
    void requestCondition(String market);
}
