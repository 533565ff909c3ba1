/*
 * View contract for fund-flow screens: show fetched records, signal that paging has ended, or show
 * an error page.
 */
package com.priroren.stock.fundflow.contract;

import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;

import java.util.List;

/**
 * Brief: 资金流向view
 */
public interface FundFlowView {

    void showNoMoreData();

    /**
     * 显示错误页面
     */
    void showErrorView(int serviceError);

    void showFlowList(List<FundFlowBean.DataBean.FundFlowListBean> detailDataBeans);
}
