/*
 * Extends FundBaseItem with an id, a title and a list of FundTableData rows named dicInfo, each
 * bound to a JSON key by SerializedName.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 基金组合list页面的item数据
 */

public class FundPortfolioItem extends FundBaseItem {
    /**
     * The annotation fixes the key "fID", and the accessors follow that spelling as getfID and
     * setfID.
     */
    @SerializedName("fID")
    private String fID;
    @SerializedName("dicInfo")
    private List<FundTableData> dicInfo;
    @SerializedName("title")
    private String title;


    /**
     * Returns null when dicInfo was never set, since the field has no initializer.
     */
    public List<FundTableData> getDicInfo() {
        return dicInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getfID() {
        return fID;
    }

    public void setDicInfo(List<FundTableData> dicInfo) {
        this.dicInfo = dicInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setfID(String fID) {
        this.fID = fID;
    }
}
