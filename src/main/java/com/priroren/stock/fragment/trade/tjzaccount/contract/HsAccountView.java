/*
 * Declares what the HS account screen is asked to show: parsed asset data, position rows,
 * home-list entries, and an error given as an integer flag.
 */
package com.priroren.stock.fragment.trade.tjzaccount.contract;

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;

import java.util.List;

public interface HsAccountView {
    void showAsset(TjzHSAssetBean assetBean);
    void showPositions(List<TjzHSPositionBean.DataBean> dataBeans);
    void showHomeList(List<TjzHSAccountModuleBean.HomeListBean> list);
    void showError(int flag);
}
