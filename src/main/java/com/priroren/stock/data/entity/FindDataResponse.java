/*
 * Holds the parsed body of the discovery page request as a plain Gson bean: each field is filled
 * from one top-level JSON key, and nested objects and arrays are parsed into their own entity
 * types. Three fields take a different JSON key through @SerializedName, and the rest read the key
 * matching the field name under Gson's default naming. Getters and setters only read and write
 * fields, so a key absent from the JSON leaves its field null.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现页接口
 */

public class FindDataResponse {
    /**
     * Read from the tabTwoBanner key, and shares the ADLinkData element type with textLink and
     * topBanner.
     */
    @SerializedName("tabTwoBanner")
    private List<ADLinkData> dynamicBanner;
    @SerializedName("niurenList")
    private FindStockGeniusListData geniusList;

    private FindLiveADData liveAd;
    @SerializedName("liveList")
    private List<LiveRecommendData> liveData;

    /**
     * menuAppend and menuIcons both hold GeniusMenuData1 lists, each parsed on its own from its
     * own key.
     */
    private List<GeniusMenuData1> menuAppend;
    private List<GeniusMenuData1> menuIcons;

    private FindMiddleBanner middleBanner;

    private List<ADLinkData> textLink;
    private List<ADLinkData> topBanner;

    /**
     * Returns the stored list itself, so callers see and change the same instance; it is null if
     * the key was missing.
     */
    public List<ADLinkData> getDynamicBanner() {
        return dynamicBanner;
    }

    public FindStockGeniusListData getGeniusList() {
        return geniusList;
    }

    public FindLiveADData getLiveAd() {
        return liveAd;
    }

    public List<LiveRecommendData> getLiveData() {
        return liveData;
    }

    public List<GeniusMenuData1> getMenuAppend() {
        return menuAppend;
    }

    public List<GeniusMenuData1> getMenuIcons() {
        return menuIcons;
    }

    public FindMiddleBanner getMiddleBanner() {
        return middleBanner;
    }

    public List<ADLinkData> getTextLink() {
        return textLink;
    }

    public List<ADLinkData> getTopBanner() {
        return topBanner;
    }

    public void setDynamicBanner(List<ADLinkData> dynamicBanner) {
        this.dynamicBanner = dynamicBanner;
    }

    public void setGeniusList(FindStockGeniusListData geniusList) {
        this.geniusList = geniusList;
    }

    public void setLiveAd(FindLiveADData liveAd) {
        this.liveAd = liveAd;
    }

    public void setLiveData(List<LiveRecommendData> liveData) {
        this.liveData = liveData;
    }

    public void setMenuAppend(List<GeniusMenuData1> menuAppend) {
        this.menuAppend = menuAppend;
    }

    public void setMenuIcons(List<GeniusMenuData1> menuIcons) {
        this.menuIcons = menuIcons;
    }

    public void setMiddleBanner(FindMiddleBanner middleBanner) {
        this.middleBanner = middleBanner;
    }

    public void setTextLink(List<ADLinkData> textLink) {
        this.textLink = textLink;
    }

    public void setTopBanner(List<ADLinkData> topBanner) {
        this.topBanner = topBanner;
    }
}
