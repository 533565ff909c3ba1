/*
 * Holds a fund home summary read by Gson: income and asset totals, three FundRealCompoundData
 * lists for funds in transit, cleared and held, share texts and chart points. The four lists start
 * as empty ArrayLists, so their getters return a list even when the JSON leaves a key out. The
 * other accessors pass values through unchanged.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FundUniteHomeResponse extends FundBaseResponse {
    private String addincome; // 累计收益
    private String assets;
    /**
     * The three record lists read from keys that differ from their field names, delegateFund,
     * historyfund and positionfund, so their annotations are what bind them.
     */
    @SerializedName("delegateFund")
    private List<FundRealCompoundData> delegateList = new ArrayList<>(); // 在途记录
    @SerializedName("historyfund")
    private List<FundRealCompoundData> clearStockList = new ArrayList<>(); // 已清仓记录
    @SerializedName("positionfund")
    private List<FundRealCompoundData> positionList= new ArrayList<>(); // 持仓记录

    /**
     * Read by its own name under default naming, so renaming this field would change the JSON key
     * it is filled from.
     */
    private String deleagatetime;
    private String hint;
    private String onpassage;
    private String shareUrl; //分享链接
    private String shareTitle; //分享标题
    private String shareContent; //分享内容
    @SerializedName("timeData")
    private List<FundChartData> timeData = new ArrayList<>();
    private String yestincome;

    public String getAddincome() {
        return addincome;
    }

    public String getAssets() {
        return assets;
    }

    public List<FundRealCompoundData> getClearStockList() {
        return clearStockList;
    }

    public String getDeleagatetime() {
        return deleagatetime;
    }

    public List<FundRealCompoundData> getDelegateList() {
        return delegateList;
    }

    public String getHint() {
        return hint;
    }

    public String getOnpassage() {
        return onpassage;
    }

    public List<FundRealCompoundData> getPositionList() {
        return positionList;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<FundChartData> getTimeData() {
        return timeData;
    }

    public String getYestincome() {
        return yestincome;
    }

    public void setAddincome(String addincome) {
        this.addincome = addincome;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    /**
     * Setters store whatever is passed, null included, which removes the empty-list default for
     * that list.
     */
    public void setClearStockList(List<FundRealCompoundData> clearStockList) {
        this.clearStockList = clearStockList;
    }

    public void setDeleagatetime(String deleagatetime) {
        this.deleagatetime = deleagatetime;
    }

    public void setDelegateList(List<FundRealCompoundData> delegateList) {
        this.delegateList = delegateList;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOnpassage(String onpassage) {
        this.onpassage = onpassage;
    }

    public void setPositionList(List<FundRealCompoundData> positionList) {
        this.positionList = positionList;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Replacing timeData with null here makes getTimeData return null, since the empty default is
     * set only when the object is created.
     */
    public void setTimeData(List<FundChartData> timeData) {
        this.timeData = timeData;
    }

    public void setYestincome(String yestincome) {
        this.yestincome = yestincome;
    }
}
