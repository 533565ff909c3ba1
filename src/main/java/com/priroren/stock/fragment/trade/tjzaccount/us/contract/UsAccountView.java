/*
 * Declares what the US account screen displays: the asset bean, the module list entries and the
 * position entries, with errors reported only as an int flag.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.contract;

import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAccountModuleBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;

import java.util.List;

public interface UsAccountView {

    void showAsset(TjzUSAssetBean data);

    void showAccountModules(List<TjzUSAccountModuleBean.HomeListBean> data);

    void showPositions(List<TjzUSPositionBean.DataBean> data);

    /**
     * No Throwable or message reaches the view; the caller chooses what each flag value means.
     */
    void showError7(int flag);
}
