/*
 * View contract that shows either a parsed US position detail data bean or an integer error code.
 */
package com.priroren.stock.fragment.trade.tjzaccount.usdetail.contract;

import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.bean.TjzUSPositionDetailBean;

public interface UsDetailView {
    void showErrorCode(int code);

    void showDetail(TjzUSPositionDetailBean.DataBean data);
}
