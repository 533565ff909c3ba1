package com.priroren.stock.fundflow.paging;

import com.priroren.stock.fundflow.contract.FundFlowView;

/**
 * The securities page of the cash record screen: the fund flow list request.
 */
public class FundFlowNextPagePresenter extends FundFlowPresenter {

    public FundFlowNextPagePresenter(FundFlowView view) {
        super(view);
    }

    @Override
    protected void request(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum) {
        model.requestFlowList(bizType, flowType, startTime, endTime, pageSize, pageNum);
    }
}
