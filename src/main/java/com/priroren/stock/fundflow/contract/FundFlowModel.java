package com.priroren.stock.fundflow.contract;

/**
 * Both requests take the same parameters: business type, flow direction, date range and page.
 */
public interface FundFlowModel {

    /**
     * 获取资金流向列表数据
     */
    void requestFlowList(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum);

    /**
     * 获取资金流向详情数据
     */
    void requestFlowDetail(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum);

}
