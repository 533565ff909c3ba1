package com.priroren.stock.activity.main.fragment.chance.contract;

import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceModuleBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceMsgBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ModuleList;
import com.priroren.stock.data.entity.DiscoveryADSEntity;

/**
 * View of the chance page, as its presenter drives it.
 */
public interface ChanceView {
    void showError2(int requestCode, int type);

    void showMessages(ChanceMsgBean.DataBeanX messages);

    void showAds(ADList<DiscoveryADSEntity.ItemlistBean> ads);

    void showModules(ModuleList<ChanceModuleBean.DataBean.ModuleBean> modules);
}
