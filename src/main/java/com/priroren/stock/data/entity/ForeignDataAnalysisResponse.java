/*
 * Carries account analysis figures on top of FundBaseResponse: two chart lists plus summary values
 * held as strings. Two fields take their JSON keys from @SerializedName rather than from their own
 * names. getFloatRatingStar turns the five ratings rate1 to rate5 into a star score from 0 to 5 in
 * half steps. It reads them in order and stops at the first "0" or "1". It ignores the separate
 * ratingStar string field.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 数据分析
 */
public class ForeignDataAnalysisResponse extends FundBaseResponse {

    private List<ForeignChartData> assetsRatios;// 数据列表
    private String avgHoldDay;  //平均持仓周期:xx天
    private List<ForeignChartData> mTotalAssets;// 总资产列表
    private String maxLoss;  //最大亏损:-00.00%
    /**
     * The serialized key is monthTradeNumber, so incoming JSON must use that name; the Java name
     * monthAvgDeal and its accessors are not affected by it.
     */
    @SerializedName("monthTradeNumber")
    private String monthAvgDeal;  //平均月交易次数:xx次
    private String monthAvgYield;  //月平均收益率:00.00
    private String rankRatio; // 排名百分比
    // 点评
    private String rate1;
    private String rate2;
    private String rate3;
    private String rate4;
    private String rate5;

    /**
     * This string is returned as stored. getFloatRatingStar never reads it and computes its score
     * from rate1 to rate5 instead.
     */
    private String ratingStar;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private String title;
    private String totalRatio; //总持仓比例:00.00%
    private String totalYield;   // 累计收益率
    private String winRatio;  //获胜概率:00.00%
    /**
     * This field is read from the key yesterdayGains, not yesterdayYield.
     */
    @SerializedName("yesterdayGains")
    private String yesterdayYield; // 昨日收益率:xx%

    public List<ForeignChartData> getAssetsRatios() {
        return assetsRatios;
    }

    public String getAvgHoldDay() {
        return avgHoldDay;
    }

    /**
     * The ratings are checked from rate1 to rate5 in turn. A "2" adds one star and moves on. A "1"
     * returns the total so far plus half a star. A "0" returns the total so far. Any other value,
     * null included, adds nothing and moves on. Example: rate1="2", rate2="2", rate3="1" gives 1 +
     * 1 + 0.5 = 2.5, and rate4 and rate5 are never read. All five "2" give 5; all null give 0.
     */
    public float getFloatRatingStar() {
        // This local variable shadows the String field of the same name, and the field is left
        // untouched.
        float ratingStar = 0;
        // The constant is the receiver of equals, so a null rating fails every test instead of
        // throwing an exception.
        if ("0".equals(rate1)) {
            return ratingStar;//0
        }
        if ("1".equals(rate1)) {
            return ratingStar + 0.5f;//0.5分
        }
        if ("2".equals(rate1)) {
            ratingStar = ratingStar + 1;//1分
        }
        if ("0".equals(rate2)) {
            return ratingStar;
        }
        if ("1".equals(rate2)) {
            return ratingStar + 0.5f;//0.5分
        }
        if ("2".equals(rate2)) {
            ratingStar = ratingStar + 1;//1分
        }
        if ("0".equals(rate3)) {
            return ratingStar;
        }
        if ("1".equals(rate3)) {
            return ratingStar + 0.5f;//0.5分
        }
        if ("2".equals(rate3)) {
            ratingStar = ratingStar + 1;//1分
        }
        if ("0".equals(rate4)) {
            return ratingStar;
        }
        if ("1".equals(rate4)) {
            return ratingStar + 0.5f;//0.5分
        }
        if ("2".equals(rate4)) {
            ratingStar = ratingStar + 1;//1分
        }
        if ("0".equals(rate5)) {
            return ratingStar;
        }
        if ("1".equals(rate5)) {
            return ratingStar + 0.5f;//0.5分
        }
        if ("2".equals(rate5)) {
            ratingStar = ratingStar + 1;//1分
        }
        // This line is reached only when no rating was "0" or "1", so the result is a whole number
        // of stars from 0 to 5.
        return ratingStar;
    }

    public String getMaxLoss() {
        return maxLoss;
    }

    public String getMonthAvgDeal() {
        return monthAvgDeal;
    }

    public String getMonthAvgYield() {
        return monthAvgYield;
    }

    public String getRankRatio() {
        return rankRatio;
    }

    public String getRatingStar() {
        return ratingStar;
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

    public String getTotalRatio() {
        return totalRatio;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public String getWinRatio() {
        return winRatio;
    }

    public String getYesterdayYield() {
        return yesterdayYield;
    }

    public List<ForeignChartData> getmTotalAssets() {
        return mTotalAssets;
    }

    public void setAssetsRatios(List<ForeignChartData> assetsRatios) {
        this.assetsRatios = assetsRatios;
    }

    public void setAvgHoldDay(String avgHoldDay) {
        this.avgHoldDay = avgHoldDay;
    }

    public void setMaxLoss(String maxLoss) {
        this.maxLoss = maxLoss;
    }

    public void setMonthAvgDeal(String monthAvgDeal) {
        this.monthAvgDeal = monthAvgDeal;
    }

    public void setMonthAvgYield(String monthAvgYield) {
        this.monthAvgYield = monthAvgYield;
    }

    public void setRankRatio(String rankRatio) {
        this.rankRatio = rankRatio;
    }

    public void setRatingStar(String ratingStar) {
        this.ratingStar = ratingStar;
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

    public void setTotalRatio(String totalRatio) {
        this.totalRatio = totalRatio;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }

    public void setYesterdayYield(String yesterdayYield) {
        this.yesterdayYield = yesterdayYield;
    }

    public void setmTotalAssets(List<ForeignChartData> mTotalAssets) {
        this.mTotalAssets = mTotalAssets;
    }
}
