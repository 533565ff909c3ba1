package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract;

import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSEntrustBean;

import java.util.List;

/**
 * 沪深交易视图接口，定义 Fragment 需要实现的 UI 操作
 */
public interface TjzHsView {
    
    /**
     * 显示加载状态
     * @param status 状态码
     */
    void showStatus(int status);
    
    /**
     * 显示条件单历史记录列表
     * @param recordList 条件单记录列表
     * @param total 总条数
     */
    void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> recordList, int total);
    
    /**
     * 显示委托记录列表
     * @param entrustList 委托记录列表
     */
    void showEntrustList(List<TjzHSEntrustBean.DataBean> entrustList);
}
