/*
 * Display side of the fund-flow screen: the presenter passes parsed sections here one at a time,
 * or an error code or load error tagged with the request type.
 */
package com.priroren.stock.quotes.fragment.fundflow.api;

import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean;

public interface FundFlowView {

    void showFundFlow(FundFlowBean.DataBean data);

    void showTimeShare(FundFlowBean.DataBean.FundFlowTimeShareBean data);

    void showDistribution(FundFlowBean.DataBean.FundDistributionBean data);

    void showErrorCode(int requestType, int errorType);

    void showForDays(FundFlowBean.DataBean.FundFlowForDaysBean fundFlowForDays);

    void showLoadError(int requestType, Throwable error);
}
