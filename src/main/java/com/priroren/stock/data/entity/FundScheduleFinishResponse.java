/*
 * Holds a reply made of a buyplanno, fund identifiers and a FundTableData list, with getters and
 * setters that only read and write their fields.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundScheduleFinishResponse extends FundBaseResponse {

    private String buyplanno;
    private String fundcode;
    private String fundname;
    private String market;
    /**
     * The annotations map the keys innercode and list onto innerCode and tableList, the same
     * pairing FundScheduleDetailResponse uses.
     */
    @SerializedName("innercode")
    private String innerCode;
    /**
     * A reply without the list key leaves tableList null, so callers must check it before reading
     * rows.
     */
    @SerializedName("list")
    private List<FundTableData> tableList;

    public String getBuyplanno() {
        return buyplanno;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public List<FundTableData> getTableList() {
        return tableList;
    }

    public void setBuyplanno(String buyplanno) {
        this.buyplanno = buyplanno;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setTableList(List<FundTableData> tableList) {
        this.tableList = tableList;
    }
}
