/*
 * Carries a list of FundRealCompoundData, a minbpx string and a list of FundBankInfoData, with no
 * logic beyond the accessors.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundFollowResponse extends FundBaseResponse {
    private List<FundRealCompoundData> list;
    private String minbpx;
    /**
     * The generic key "data" fills bankData. The other two fields bind by their own names.
     */
    @SerializedName("data")
    private List<FundBankInfoData> bankData;

    public List<FundBankInfoData> getBankData() {
        return bankData;
    }

    public List<FundRealCompoundData> getList() {
        return list;
    }

    public String getMinbpx() {
        return minbpx;
    }

    public void setBankData(List<FundBankInfoData> bankData) {
        this.bankData = bankData;
    }

    public void setList(List<FundRealCompoundData> list) {
        this.list = list;
    }

    public void setMinbpx(String minbpx) {
        this.minbpx = minbpx;
    }
}
