package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract;

/**
 * 沪深数据回调接口，定义数据层到 Presenter 的通信协议
 */
public interface TjzHsCallback {
    
    /**
     * 委托记录数据加载成功
     * @param jsonResult JSON 结果
     */
    void onEntrustData(String jsonResult);
    
    /**
     * 历史条件单记录数据加载成功
     * @param jsonResult JSON 结果
     */
    void onConditionData(String jsonResult);
    
    /**
     * 委托记录数据加载失败
     * @param error 错误信息
     */
    void onEntrustError(Throwable error);
    
    /**
     * 历史条件单记录数据加载失败
     * @param error 错误信息
     */
    void onConditionError(Throwable error);

    /**
     * 加载委托记录
     */
    void loadEntrust(String startDay);

    /**
     * 加载历史条件单记录
     */
    void loadCondition(String d_stockcode);
}
