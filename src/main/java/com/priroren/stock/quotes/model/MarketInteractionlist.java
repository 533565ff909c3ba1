/*
 * Holds one row of a market list as a Gson-mapped bean that a multi-type adapter places in view
 * type 5 through getItemType. Most fields carry @Expose and @SerializedName. A Gson instance built
 * to honour @Expose therefore reads and writes only those fields, keyed by the quoted names. In
 * that case isTop, plusNum, position, Qty and sortId are left for the setters to fill. Every field
 * is a plain slot with no checks, and setPosition is the only setter that returns the instance for
 * chaining.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketInteractionlist implements MultiItemEntity {



    /**
     * View type that getItemType returns. It must differ from the values the other MultiItemEntity
     * types in the same adapter return, such as 3 and 4 in this package.
     */
    public static final int ITEM_TYPE=5;
 /**
  * Layout resource for this row. Nothing in this class links it to ITEM_TYPE, so whatever
  * registers view type 5 must keep the two in step.
  */
 public static final int  ITEM_VIEW_ID=R.layout.item_market_day_trade_user_zone;
 @Expose
 @SerializedName("bscontent")
    private String bscontent;
  @Expose
    @SerializedName("bstype")
    private String bstype;
 @Expose
    @SerializedName("detailedMarket")
    private String detailedMarket;
 @Expose
    @SerializedName("innerCode")
    private String innerCode;
  /**
   * Held as an int, so a response without this key leaves it at 0.
   */
  @Expose
    @SerializedName("isShort")
    private int isShort;
    private int isTop;
    /**
     * The JSON key keeps the capital L. The setter assigns the field without this because its
     * parameter is the lower-case leverage, so nothing is shadowed.
     */
    @Expose
    @SerializedName("Leverage")
    private String Leverage;
    @Expose
    @SerializedName("market")
    private String market;
    private int plusNum;
    /**
     * Starts at -1, so a row whose position was never set differs from any real index, including
     * 0.
     */
    private int position=-1;
    private int Qty;//持仓股数
    @Expose
    @SerializedName("updownRate")
    private String updownRate;//涨跌百分比
    @Expose
    @SerializedName("SureMoney")
    private String SureMoney;
    private String sortId;
    @Expose
    @SerializedName("stockCode")
    private String stockCode;
    @Expose
    @SerializedName("stockName")
    private String stockName;
    @Expose
    @SerializedName("updatetime")
    private String updatetime;
    @Expose
    @SerializedName("updown")
    private String updown;
    @Expose
    @SerializedName("userId")
    private String userId;

    public String getBscontent() {
        return bscontent;
    }

    public String getBstype() {
        return bstype;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public int getIsShort() {
        return isShort;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLeverage() {
        return Leverage;
    }

    public String getMarket() {
        return market;
    }

    public int getPlusNum() {
        return plusNum;
    }

    public int getPosition(){
        return position;
    }

    public int getQty() {
        return Qty;
    }

    public String getSortId() {
        return sortId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSureMoney() {
        return SureMoney;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUpdown() {
        return updown;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public String getUserId() {
        return userId;
    }

    public void setBscontent(String bscontent) {
        this.bscontent = bscontent;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsShort(int isShort) {
        this.isShort = isShort;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLeverage(String leverage) {
        Leverage = leverage;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPlusNum(int plusNum) {
        this.plusNum = plusNum;
    }

    /**
     * Returns this so the position can be set inline, e.g. list.add(item.setPosition(i)).
     */
    public MarketInteractionlist setPosition(int position){
     this.position= position;
     return this;
    }

    public void setQty(int positionCount) {
        Qty = positionCount;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setSureMoney(String sureMoney) {
        SureMoney = sureMoney;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The value is fixed per class, not per instance, so every row of this type shares view type
     * 5.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
