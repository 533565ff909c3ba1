/*
 * Carries a fund account analysis as parsed text: the scalar figures stay strings, and two lists
 * of FundChartData hold chart series. Three share fields hold a title, body and URL. The getters
 * and setters only expose the fields and do no conversion.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundDataAnalysisResponse extends FundBaseResponse {
    /**
     * Read from the key "assetsRatios". It stays null when the key is absent, so callers check it
     * before iterating.
     */
    private List<FundChartData> assetsRatios;
    /**
     * Figures such as equity and the monthly values are kept as String, so any caller that parses
     * them must handle empty or non-numeric text itself.
     */
    private String equity;
    /**
     * Reads the key "totalAssets" into lastAssets. The list mTotalAssets is a separate field with
     * no annotation and does not share this key.
     */
    @SerializedName("totalAssets")
    private String lastAssets;
    private String monthAvgGains;
    private String monthAvgYield;
    private String monthThreeYield;
    private String rankRatio;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String title;
    @SerializedName("totalProfit")
    private String totalProfit;
    /**
     * Pins the key "totalYield" in the same way as totalProfit above.
     */
    @SerializedName("totalYield")
    private String totalYield;
    private String yesterdayGains;
    /**
     * Has no annotation, so Gson derives its key from the name mTotalAssets under the instance's
     * naming policy, unlike lastAssets, which is pinned to "totalAssets".
     */
    private List<FundChartData> mTotalAssets;

    public List<FundChartData> getAssetsRatios() {
        return assetsRatios;
    }

    public String getEquity() {
        return equity;
    }

    public String getLastAssets() {
        return lastAssets;
    }

    public String getMonthAvgGains() {
        return monthAvgGains;
    }

    public String getMonthAvgYield() {
        return monthAvgYield;
    }

    public String getMonthThreeYield() {
        return monthThreeYield;
    }

    public String getRankRatio() {
        return rankRatio;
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

    public String getTitle() {
        return title;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public String getYesterdayGains() {
        return yesterdayGains;
    }

    /**
     * The accessor names keep the field's m prefix. Renaming the field also changes the JSON key
     * it binds to, because no annotation fixes that key.
     */
    public List<FundChartData> getmTotalAssets() {
        return mTotalAssets;
    }

    public void setAssetsRatios(List<FundChartData> assetsRatios) {
        this.assetsRatios = assetsRatios;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setLastAssets(String lastAssets) {
        this.lastAssets = lastAssets;
    }

    public void setMonthAvgGains(String monthAvgGains) {
        this.monthAvgGains = monthAvgGains;
    }

    public void setMonthAvgYield(String monthAvgYield) {
        this.monthAvgYield = monthAvgYield;
    }

    public void setMonthThreeYield(String monthThreeYield) {
        this.monthThreeYield = monthThreeYield;
    }

    public void setRankRatio(String rankRatio) {
        this.rankRatio = rankRatio;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    public void setYesterdayGains(String yesterdayGains) {
        this.yesterdayGains = yesterdayGains;
    }

    public void setmTotalAssets(List<FundChartData> mTotalAssets) {
        this.mTotalAssets = mTotalAssets;
    }
}
