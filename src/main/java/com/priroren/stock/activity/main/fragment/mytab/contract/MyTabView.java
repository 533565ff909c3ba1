package com.priroren.stock.activity.main.fragment.mytab.contract;

import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.mytab.bean.MenuEntryBean;
import com.priroren.stock.mytab.bean.MyTabBean;

/**
 * View of the "my" tab, as the presenter drives it.
 */
public interface MyTabView {
    void showErrorView(int code);

    void showAds(ADList<DiscoveryADSEntity.ItemlistBean> notices);

    void setLoading(boolean isSign);

    void showMenu(MenuEntryBean menu);

    void showMyTab(MyTabBean profile);
}
