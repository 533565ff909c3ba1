package com.priroren.stock.fragment.trade.tjzaccount.more.contract;

import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean;

/**
 * 视图界面
 */
public interface TjzMoreView {
    /**
     * Receives the whole parsed bean. Nothing is filtered before this point.
     */
    void showMore(TjzMoreBean bean);

    /**
     * 显示错误界面
     *
     * @param code 显示的错误代码
     *             0 数据为空
     *             2 请求失败
     */
    void showError(int code);
}
