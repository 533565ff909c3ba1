package com.priroren.stock.fragment.trade.tjzaccount.more.contract;

/**
 * 获取数据
 */
public interface TjzMoreModel {
    /**
     * 执行数据的请求
     *
     * @param type 类型
     */
    void requestData(int type);
}
