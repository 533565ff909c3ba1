/*
 * View contract for an information screen with three sections: basic info, investors and managers.
 * Each section has a show method and an empty-state method, and the screen also has one typed
 * error view.
 */
package com.priroren.stock.ipo.issued.contract;

import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedBasicInfoBean;

import java.util.List;

public interface IssuedView {

    /**
     * The presenter passes the information's documentsUrl as path.
     */
    void showBasicInfo(List<IssuedBasicInfoBean> data, String path);

    void showEmptyInfo();

    void showInvestors(List<IPOInformationBean.DataBean.InvestorsBean> data, String content);

    void showEmptyInvestors();

    void showManagers(List<IPOInformationBean.DataBean.ManagersBean> data);

    void showEmptyManagers();
    void showErrorView(int type);
}
