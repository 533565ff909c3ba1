/*
 * Screen side of the risk feature: it shows an error text, an empty state, or a parsed RiskBean.
 */
package com.priroren.stock.activity.main.fragment.risk.contract;

import com.priroren.stock.activity.main.fragment.riskmanage.bean.RiskBean;

public interface RiskView {
    void onErrorMessage(String message);

    void onNoData();

    void onRiskLoaded(RiskBean riskBean);
}
