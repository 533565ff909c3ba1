package com.priroren.stock.fundflow.paging;

import com.priroren.stock.fundflow.contract.FundFlowView;

/**
 * The futures page of the cash record screen: the fund flow detail request.
 */
public class FundFlowFirstPagePresenter extends FundFlowPresenter {

    public FundFlowFirstPagePresenter(FundFlowView view) {
        super(view);
    }

    @Override
    protected void request(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum) {
        model.requestFlowDetail(bizType, flowType, startTime, endTime, pageSize, pageNum);
    }
}
