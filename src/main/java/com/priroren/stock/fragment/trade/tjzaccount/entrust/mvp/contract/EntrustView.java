/*
 * Screen side of the entrust flow: shows parsed entrust orders, condition orders with a history
 * count, or an integer error code chosen by the presenter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract;

import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;

import java.util.List;

public interface EntrustView {
    void showEntrustList(List<TjzEntrustBean.DataBean> data);

    void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> data, int hisCount);

    void showError(int code);
}
