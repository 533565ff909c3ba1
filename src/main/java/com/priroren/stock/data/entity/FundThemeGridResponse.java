/*
 * Carries a theme grid reply: a list of ADLinkData banners and a list of FundTopicData themes.
 * Each is stored and returned as the same list object with no checks, and is null when its JSON
 * key is missing.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class FundThemeGridResponse extends FundBaseResponse {

    private List<ADLinkData> bannerUrl;
    private List<FundTopicData> themeData;

    public List<ADLinkData> getBannerUrl() {
        return bannerUrl;
    }

    public List<FundTopicData> getThemeData() {
        return themeData;
    }

    public void setBannerUrl(List<ADLinkData> bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setThemeData(List<FundTopicData> themeData) {
        this.themeData = themeData;
    }
}
