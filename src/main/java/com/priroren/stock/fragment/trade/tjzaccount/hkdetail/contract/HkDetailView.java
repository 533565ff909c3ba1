/*
 * View contract that shows either a parsed position detail data bean or an integer error code.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract;

import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean.TjzPositionDetailBean;

public interface HkDetailView {
    void showErrorCode(int code);

    void showDetail(TjzPositionDetailBean.DataBean data);
}
