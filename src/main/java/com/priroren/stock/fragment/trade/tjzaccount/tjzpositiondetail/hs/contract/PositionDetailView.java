package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract;

import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.bean.TjzHSPositionDetailBean;

/**
 * Screen side of the position detail flow, driven only by the presenter.
 */
public interface PositionDetailView {

    /**
     * 显示详情
     * @param detail
     */
    void showDetail(TjzHSPositionDetailBean.DataBean detail);

    /**
     * 显示失败的提示
     * @param type 0: 返回结果为空; 1: 请求失败; 2: 服务器未返回数据
     */
    void showFailure(int type);

}
