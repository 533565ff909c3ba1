package com.priroren.stock.fundflow.contract;

/**
 * Both requests take the same parameters; tpye and pageNum are passed on to the request unchanged.
 */
public interface FundFlowModel {

    /**
     * 获取资金流向列表数据
     */
    void requestFlowList(int tpye, int pageNum, String token, String uid, int accountType, int appId);

    /**
     * 获取资金流向详情数据
     */
    void requestFlowDetail(int tpye, int pageNum, String token, String uid, int accountType, int appId);

}
