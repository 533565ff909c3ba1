package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract;

/**
 * 沪深数据源接口，定义数据加载行为
 */
public interface TjzHsDataSource {
    
    /**
     * 查询委托记录
     * @param branchNo 营业部号
     * @param startDay 开始时间
     * @param endDay 结束时间
     */
    void queryEntrust(String branchNo, String startDay, String endDay);
    
    /**
     * 查询历史条件单记录
     * @param stockcode 股票代码
     * @param c_code 股票在哪个市场
     */
    void queryCondition(String stockcode, String c_code);
}
