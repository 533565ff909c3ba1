package com.priroren.stock.ipo.newstock.history_review.contract;

import java.util.Map;

/**
 * 历史数据数据源接口
 */
public interface ProfitDataSource {

    /**
     * 获取收益明细
     *
     * @param params 请求参数
     * @param type   请求类型
     */
    void fetchHistory(Map<String, Object> params, int type);


    /**
     * 获取授权账户列表
     */
    void fetchAccount();


    /**
     * 获取历史复盘数据
     */
    void fetchList(Map<String, Object> params, int type);
}
