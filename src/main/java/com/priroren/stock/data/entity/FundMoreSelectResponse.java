/*
 * Extends FundBaseResponse with two nested objects, a FundSelectData in fofsDataSel and a
 * FundGoupData in combinationData, each exposed through plain accessors.
 */
package com.priroren.stock.data.entity;

/**
 * @describe 更多精选
 */

public class FundMoreSelectResponse extends FundBaseResponse {

    /**
     * Neither object has a default, so each getter returns null until it is set.
     */
    private FundSelectData fofsDataSel;
    private FundGoupData combinationData;


    public FundGoupData getCombinationData() {
        return combinationData;
    }

    public FundSelectData getFofsDataSel() {
        return fofsDataSel;
    }

    public void setCombinationData(FundGoupData combinationData) {
        this.combinationData = combinationData;
    }

    public void setFofsDataSel(FundSelectData fofsDataSel) {
        this.fofsDataSel = fofsDataSel;
    }

}
