package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract;

import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSEntrustBean;

import java.util.List;

/**
 * What the presenter drives on screen; onError receives an integer code telling apart which
 * request failed and at which stage.
 */
public interface UsTradeView {

    /**
     * 显示委托列表
     * @param entrustList 委托列表
     */
    void showEntrustList(List<TjzUSEntrustBean.DataBean> entrustList);

    /**
     * 显示条件单记录
     * @param conditionList 条件单列表
     * @param historyCount 历史记录数量
     */
    void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> conditionList, int historyCount);

    /**
     * 错误回调
     * @param errorType 错误类型
     */
    void onError(int errorType);
}
