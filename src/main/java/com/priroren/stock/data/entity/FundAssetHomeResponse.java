/*
 * Maps the asset home response onto fields, extending FundBaseResponse. Gson fills each annotated
 * field from the JSON key named in SerializedName, and by default fills the rest from keys
 * matching their field names. Amounts arrive as strings, and the three lists hold FundAssetItem,
 * FundGoupData and FundSelectData.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的资产首页
 */
public class FundAssetHomeResponse extends FundBaseResponse{
    private String addincome;
    private String assets;
    private List<FundAssetItem> datas;
    /**
     * The JSON key "group" lands in groupList, so renaming the field keeps the mapping, but
     * changing the annotation breaks it and leaves the list null.
     */
    @SerializedName("group")
    private List<FundGoupData> groupList;
    /**
     * Key "onpassageassets" is read into onpassage; the getter and setter use the shorter name.
     */
    @SerializedName("onpassageassets")
    private String onpassage;
    @SerializedName("selection")
    private List<FundSelectData> selectList;
    @SerializedName("testurl")
    private String testUrl;
    /**
     * The annotation names the same key as the field, which keeps the key fixed even if a Gson
     * field naming policy would otherwise rename it.
     */
    @SerializedName("updatetime")
    private String updatetime;
    private String yestincome;

    public String getAddincome() {
        return this.addincome;
    }

    public String getAssets() {
        return this.assets;
    }

    public List<FundAssetItem> getDatas() {
        return this.datas;
    }

    public List<FundGoupData> getGroupList() {
        return this.groupList;
    }

    public String getOnpassage() {
        return this.onpassage;
    }

    public List<FundSelectData> getSelectList() {
        return this.selectList;
    }

    public String getTestUrl() {
        return this.testUrl;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public String getYestincome() {
        return this.yestincome;
    }

    public void setAddincome(String addincome) {
        this.addincome = addincome;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setDatas(List<FundAssetItem> datas) {
        this.datas = datas;
    }

    public void setGroupList(List<FundGoupData> groupList) {
        this.groupList = groupList;
    }

    public void setOnpassage(String onpassage) {
        this.onpassage = onpassage;
    }

    public void setSelectList(List<FundSelectData> selectList) {
        this.selectList = selectList;
    }

    public void setTestUrl(String testUrl) {
        this.testUrl = testUrl;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setYestincome(String yestincome) {
        this.yestincome = yestincome;
    }
}
