/*
 * Callbacks for a change-of-holdings screen: one delivers the list of records, the other reports a
 * selection change as two integers.
 */
package com.priroren.stock.quotes.changehold.callback;

import com.priroren.stock.quotes.brief_intro.change_hold.bean.ChangeHoldBean;

import java.util.List;

public interface ChangeHoldCallback {
    /**
     * 显示持股变更列表
     */
    void showChangeHolds(List<ChangeHoldBean.DataBean.ListBean> list);

    /**
     * 列表的变更
     */
    void onSelectionChanged(int first, int second);
}
