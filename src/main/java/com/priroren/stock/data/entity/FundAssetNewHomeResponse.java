/*
 * Maps the newer asset home response, extending FundBaseResponse. Its main logic is getDatas,
 * which merges xjbdatas, positiondatas and groupdatas into one list and tags every element with
 * listType 0, 1 or 2 by source, so one list carries all three kinds and callers can tell them
 * apart. The other members return fields as filled from JSON, with "group" and "selection" mapped
 * to groupList and selectList.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新我的资产首页
 */
public class FundAssetNewHomeResponse extends FundBaseResponse{
    private String addincome;
    private String assets;
    private String contentname;
    private String contenttype;
    private List<FundRealCompoundData> datas;
    @SerializedName("group")
    private List<FundGoupData> groupList;
    private List<FundRealCompoundData> groupdatas;
    private String groupupdatetime;
    private String istip;
    /**
     * isInvestment is the only field here with a setter.
     */
    private String isInvestment;
    private String jump;
    private String onpassageassets;
    private List<FundRealCompoundData> positiondatas;
    @SerializedName("selection")
    private List<FundSelectData> selectList;
    private String testurl;
    private String tip;
    private String updatetime;
    private List<FundRealCompoundData> xjbdatas;
    private String yestincome;



    public String getAddincome() {
        return this.addincome;
    }

    public String getAssets() {
        return this.assets;
    }

    public String getContentname() {
        return this.contentname;
    }

    public String getContenttype() {
        return this.contenttype;
    }

    /**
     * Builds a fresh ArrayList on every call and skips any list that StockCommonUtils.isListEmpty
     * reports as empty. The order is all of xjbdatas, then positiondatas, then groupdatas. For
     * example, two xjbdatas items and one positiondatas item give three elements with listType 0,
     * 0, 1.
     */
    public List<FundRealCompoundData> getDatas() {
        List<FundRealCompoundData> list = new ArrayList<>();
        if (!StockCommonUtils.isListEmpty(getXjbdatas())) {
            for (FundRealCompoundData data : getXjbdatas()) {
                // setListType changes the shared element itself, not a copy, so the tag stays on
                // the objects in xjbdatas after the call; an element found in two source lists
                // ends up with the later list's tag.
                data.setListType(0);
                list.add(data);
            }
        }
        if (!StockCommonUtils.isListEmpty(getPositiondatas())) {
            for (FundRealCompoundData data : getPositiondatas()) {
                data.setListType(1);
                list.add(data);
            }
        }
        if (!StockCommonUtils.isListEmpty(getGroupdatas())) {
            for (FundRealCompoundData data : getGroupdatas()) {
                data.setListType(2);
                list.add(data);
            }
        }
        return list;
    }

    public List<FundGoupData> getGroupList() {
        return this.groupList;
    }

    public List<FundRealCompoundData> getGroupdatas() {
        return this.groupdatas;
    }

    public String getGroupupdatetime() {
        return this.groupupdatetime;
    }

    public String getIsInvestment() {
        return this.isInvestment;
    }

    public String getIstip() {
        return this.istip;
    }

    public String getJump() {
        return this.jump;
    }

    public String getOnpassageassets() {
        return this.onpassageassets;
    }

    public List<FundRealCompoundData> getPositiondatas() {
        return this.positiondatas;
    }

    public List<FundSelectData> getSelectList() {
        return this.selectList;
    }

    public String getTesturl() {
        return this.testurl;
    }

    public String getTip() {
        return this.tip;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public List<FundRealCompoundData> getXjbdatas() {
        return this.xjbdatas;
    }

    public String getYestincome() {
        return this.yestincome;
    }

    public void setIsInvestment(String isInvestment) {
        this.isInvestment = isInvestment;
    }
}
