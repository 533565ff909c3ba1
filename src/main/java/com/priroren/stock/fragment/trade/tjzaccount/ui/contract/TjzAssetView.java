/*
 * Display callbacks for asset data, tab index, positions and modules. The position and module list
 * types are the same ones fed to TjzStockPagerController.setPositionData and
 * TjzAccountModuleAdapter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.contract;

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;

import java.util.List;

public interface TjzAssetView {
    void showAssetInfo(TjzAssetBean value);

    void showTabIndex(int index);

    void showPositionList(List<TjzPositionBean.DataBean> datas);

    void showModuleList(List<TjzAccountModuleBean.HomeListBean> datas);
}
