/*
 * Aggregates a whole day-trade market page in one object, filled partly by Gson and partly by
 * later setter calls. The annotated fields follow the JSON keys: section lists with their titles,
 * banners, open/money flags and two timestamps. The unannotated fields (closestamp, recomendList,
 * rankinglistmarket, openmarket, recomend, multiItemEntities, sids, columnID) start at 0 or null
 * and get values only through their setters. Every list getter returns the stored reference
 * itself, so a caller that changes the list also changes this object's state.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.data.entity.ADLinkData;

import java.util.List;

public class MarketDayTradeEntity {
    /**
     * DLPhotlist holds the same MarketDLPhotlist rows that MarketDayTradeHotStockEntity wraps. It
     * is null when the JSON has no such key.
     */
    @Expose
    @SerializedName("DLPhotlist")
    private List<MarketDLPhotlist> DLPhotlist;
    @Expose
    @SerializedName("DLPhotlisttitle")
    private String DLPhotlisttitle;
    @Expose
    @SerializedName("articlelist")
    private List<MarketArticlelist> articlelist;
    @Expose
    @SerializedName("articletitle")
    private String articletitle;
    @Expose
    @SerializedName("bannerlist")
    private List<ADLinkData> bannerlist;
    @Expose
    @SerializedName("countdownstr")
    private String countdownstr;
    @Expose
    @SerializedName("interactionlist")
    private List<MarketInteractionlist> interactionlist;
    @Expose
    @SerializedName("interactiontitle")
    private String interactiontitle;
    /**
     * isMoney, isOpen and update stay raw ints. Unlike MarketHKEntity.getIsDelay, no accessor here
     * turns them into booleans, so callers compare the numbers themselves.
     */
    @Expose
    @SerializedName("isMoney")
    private int isMoney;
    @Expose
    @SerializedName("isOpen")
    private int isOpen;
    /**
     * nowstamp and openstamp are longs taken directly from the payload. closestamp sits beside
     * them but has no annotation, so it stays 0 unless setClosestamp is called.
     */
    @Expose
    @SerializedName("nowstamp")
    private long nowstamp;
    @Expose
    @SerializedName("openstamp")
    private long openstamp;
    @Expose
    @SerializedName("opentimestr")
    private String opentimestr;
    @Expose
    @SerializedName("spcolumnlist")
    private List<MarketSpcolumnlist> spcolumnlist;
    @Expose
    @SerializedName("spcolumntitle")
    private String spcolumntitle;
    @Expose
    @SerializedName("update")
    private int update;
    private long closestamp;

    /**
     * This block and the fields declared at the end of the class are never read from JSON by the
     * annotated mapping. A caller assembles them after parsing.
     */
    private List<DayTradeRecommendStockEntity> recomendList;
    private int rankinglistmarket;
    private int openmarket;
    private int recomend;
    /**
     * multiItemEntities can hold any MultiItemEntity, and both MarketDLPhotlist and
     * MarketHeaderUserZone qualify. This class never fills it, so it stays null until
     * setMultiItemEntities runs.
     */
    private List<MultiItemEntity> multiItemEntities;

    public List<MarketArticlelist> getArticlelist() {
        return articlelist;
    }

    public String getArticletitle() {
        return articletitle;
    }

    public List<ADLinkData> getBannerlist() {
        return bannerlist;
    }

    public long getClosestamp() {
        return closestamp;
    }

    /**
     * columnID is declared at the bottom of the class. Java lets a method use a field declared
     * after it, so this compiles.
     */
    public int getColumnID() {
        return columnID;
    }

    public String getCountdownstr() {
        return countdownstr;
    }

    public List<MarketDLPhotlist> getDLPhotlist() {
        return DLPhotlist;
    }

    public String getDLPhotlisttitle() {
        return DLPhotlisttitle;
    }

    public List<MarketInteractionlist> getInteractionlist() {
        return interactionlist;
    }

    public String getInteractiontitle() {
        return interactiontitle;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public List<MultiItemEntity> getMultiItemEntities() {
        return multiItemEntities;
    }

    public long getNowstamp() {
        return nowstamp;
    }

    public int getOpenmarket() {
        return openmarket;
    }

    public long getOpenstamp() {
        return openstamp;
    }

    public String getOpentimestr() {
        return opentimestr;
    }

    public int getRankinglistmarket() {
        return rankinglistmarket;
    }

    public int getRecomend() {
        return recomend;
    }

    public List<DayTradeRecommendStockEntity> getRecomendList() {
        return recomendList;
    }

    public List<String> getSids() {
        return sids;
    }

    public List<MarketSpcolumnlist> getSpcolumnlist() {
        return spcolumnlist;
    }

    public String getSpcolumntitle() {
        return spcolumntitle;
    }

    public int getUpdate() {
        return update;
    }

    //是否展示用户入口
    public boolean isShowUserZoneUI() {
        // recomend has no annotation and defaults to 0, so a freshly parsed object returns true
        // here. After setRecomend(1), or any other nonzero value such as -1, it returns false.
        return recomend == 0;
    }

    public void setArticlelist(List<MarketArticlelist> articlelist) {
        this.articlelist = articlelist;
    }

    public void setArticletitle(String articletitle) {
        this.articletitle = articletitle;
    }

    public void setBannerlist(List<ADLinkData> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public void setClosestamp(long closestamp) {
        this.closestamp = closestamp;
    }

    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public void setCountdownstr(String countdownstr) {
        this.countdownstr = countdownstr;
    }

    public void setDLPhotlist(List<MarketDLPhotlist> DLPhotlist) {
        this.DLPhotlist = DLPhotlist;
    }

    public void setDLPhotlisttitle(String DLPhotlisttitle) {
        this.DLPhotlisttitle = DLPhotlisttitle;
    }

    public void setInteractionlist(List<MarketInteractionlist> interactionlist) {
        this.interactionlist = interactionlist;
    }

    public void setInteractiontitle(String interactiontitle) {
        this.interactiontitle = interactiontitle;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * The list is stored by reference. Changes the caller makes to it afterwards show up through
     * getMultiItemEntities.
     */
    public void setMultiItemEntities(List<MultiItemEntity> multiItemEntities) {
        this.multiItemEntities = multiItemEntities;
    }

    public void setNowstamp(long nowstamp) {
        this.nowstamp = nowstamp;
    }

    public void setOpenmarket(int openmarket) {
        this.openmarket = openmarket;
    }

    public void setOpenstamp(long openstamp) {
        this.openstamp = openstamp;
    }

    public void setOpentimestr(String opentimestr) {
        this.opentimestr = opentimestr;
    }

    public void setRankinglistmarket(int rankinglistmarket) {
        this.rankinglistmarket = rankinglistmarket;
    }

    public void setRecomend(int recomend) {
        this.recomend = recomend;
    }

    public void setRecomendList(List<DayTradeRecommendStockEntity> recomendList) {
        this.recomendList = recomendList;
    }

    public void setSids(List<String> sids) {
        this.sids = sids;
    }

    public void setSpcolumnlist(List<MarketSpcolumnlist> spcolumnlist) {
        this.spcolumnlist = spcolumnlist;
    }

    public void setSpcolumntitle(String spcolumntitle) {
        this.spcolumntitle = spcolumntitle;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * sids and columnID are only set and read through their accessors above, which refer to these
     * late declarations.
     */
    private List<String> sids;
    private int columnID;

}
