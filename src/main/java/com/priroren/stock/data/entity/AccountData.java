/*
 * Holds one account's profile and trading statistics, mapped to JSON by Gson, with a plain getter
 * and setter per field and no logic between them. Each @SerializedName gives the JSON key for its
 * field, and several keys differ from the Java names, so a lookup by JSON key has to go through
 * the annotations. Every field is a String, including amounts, rates, counts and dates, so callers
 * do their own parsing and must cope with null, since nothing here supplies a default.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class AccountData {

    /**
     * Gson reads and writes this field under the key named in the annotation rather than under the
     * field name; the same holds for every annotated field below.
     */
    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("AddTime")
    private String addTime;

    /**
     * Spelled the same as its JSON key, and the getter and setter repeat that spelling, so a
     * rename has to leave the annotation value unchanged or the key stops binding.
     */
    @SerializedName("AvaliableAsset")
    private String avaliableAsset;

    @SerializedName("AvgHoldingDay")
    private String avgHoldingDay;

    @SerializedName("BackgroundUrl")
    private String backgroundUrl;

    @SerializedName("BeginDate")
    private String beginDate;

    @SerializedName("Blocked")
    private String blocked;

    @SerializedName("ClearTotal")
    private String clearTotal;

    @SerializedName("ContestId")
    private String contestId;

    @SerializedName("ContestName")
    private String contestName;

    @SerializedName("DayProfit")
    private String dayProfit;

    /**
     * Dates and times such as this one are plain strings; no format is enforced or parsed here.
     */
    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("Equity")
    private String equity;

    @SerializedName("FirstTradeTime")
    private String firstTradeTime;

    @SerializedName("Gender")
    private String gender;

    /**
     * Bound to the JSON key Title, not GroupTitle, so getGroupTitle returns whatever the payload
     * sends as Title.
     */
    @SerializedName("Title")
    private String groupTitle;

    @SerializedName("InitialNetAssets")
    private String initialNetAssets;

    @SerializedName("LastAssets")
    private String lastAssets;

    @SerializedName("LastTradeTime")
    private String lastTradeTime;

    /**
     * Spelled as in its key, like avaliableAsset, and the same rename rule applies.
     */
    @SerializedName("LastVistTime")
    private String lastVistTime;

    @SerializedName("LogoPhotoID")
    private String logoPhotoID;

    @SerializedName("LogoPhotoUrl")
    private String logoPhotoUrl;

    /**
     * Bound to the key Retracement; getMaxBackValue and setMaxBackValue are its accessors.
     */
    @SerializedName("Retracement")
    private String maxBackValue;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("MonthAvgYield")
    private String monthAvgYield;

    @SerializedName("MonthTradeNumber")
    private String monthTradeNumber;

    @SerializedName("MonthYield")
    private String monthYield;

    @SerializedName("Position")
    private String position;

    @SerializedName("Profit")
    private String profit;

    /**
     * Held as text like the rest, so ordering accounts by rank needs numeric parsing first: as
     * strings, "10" sorts before "9".
     */
    @SerializedName("Ranked")
    private String ranked;
    /**
     * Has no annotation, so Gson matches it by the field name shareUrl under its default naming
     * policy; apart from yield, every other field is keyed by an annotation.
     */
    private String shareUrl;

    @SerializedName("Slogan")
    private String slogan;

    @SerializedName("State")
    private String state;

    @SerializedName("StockNumber")
    private String stockNumber;

    @SerializedName("TotalAssets")
    private String totalAssets;

    @SerializedName("TotalMarketAssets")
    private String totalMarketAssets;

    @SerializedName("TradeNumber")
    private String tradeNumber;

    @SerializedName("Type")
    private String type;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("WeekYield")
    private String weekYield;

    /**
     * WinRate and WinRatio are distinct keys held in distinct fields; neither is derived from the
     * other here.
     */
    @SerializedName("WinRate")
    private String winRate;

    @SerializedName("WinRatio")
    private String winRatio;

    @SerializedName("YieldUrl")
    private String yieldUrl;

    /**
     * The JSON key Yield lands here, in yieldView, not in the field named yield below.
     */
    @SerializedName("Yield")
    private String yieldView;
    /**
     * Unannotated, so it binds to the lower-case key yield by default and is kept apart from
     * yieldView; getYield and getYieldView can return different values.
     */
    private String yield;


    /**
     * Returns the stored text as is; like every getter in this class it does no parsing, trimming
     * or null check.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAvaliableAsset() {
        return avaliableAsset;
    }

    public String getAvgHoldingDay() {
        return avgHoldingDay;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBlocked() {
        return blocked;
    }

    public String getClearTotal() {
        return clearTotal;
    }

    public String getContestId() {
        return contestId;
    }

    public String getContestName() {
        return contestName;
    }

    public String getDayProfit() {
        return dayProfit;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEquity() {
        return equity;
    }

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the value received under the Title key.
     */
    public String getGroupTitle() {
        return groupTitle;
    }

    public String getInitialNetAssets() {
        return initialNetAssets;
    }

    public String getLastAssets() {
        return lastAssets;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public String getLastVistTime() {
        return lastVistTime;
    }

    public String getLogoPhotoID() {
        return logoPhotoID;
    }

    public String getLogoPhotoUrl() {
        return logoPhotoUrl;
    }

    public String getMaxBackValue() {
        return maxBackValue;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMonthAvgYield() {
        return monthAvgYield;
    }

    public String getMonthTradeNumber() {
        return monthTradeNumber;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Profit arrives as text, so a caller that needs a number must parse it and handle null or
     * non-numeric content itself.
     */
    public String getProfit() {
        return profit;
    }

    public String getRanked() {
        return ranked;
    }

    /**
     * Filled through the field's own name rather than an annotation key, or by setShareUrl.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getState() {
        return state;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getTotalMarketAssets() {
        return totalMarketAssets;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeekYield() {
        return weekYield;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getWinRatio() {
        return winRatio;
    }

    /**
     * Returns the unannotated yield field, not the value of the Yield key; getYieldView gives that
     * one.
     */
    public String getYield() {
        return yield;
    }

    public String getYieldUrl() {
        return yieldUrl;
    }

    /**
     * Returns the value sent under the JSON key Yield.
     */
    public String getYieldView() {
        return yieldView;
    }

    /**
     * Each setter stores its argument as given, null included; none validates format or range, and
     * none touches any other field.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAvaliableAsset(String avaliableAsset) {
        this.avaliableAsset = avaliableAsset;
    }

    public void setAvgHoldingDay(String avgHoldingDay) {
        this.avgHoldingDay = avgHoldingDay;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    public void setClearTotal(String clearTotal) {
        this.clearTotal = clearTotal;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public void setDayProfit(String dayProfit) {
        this.dayProfit = dayProfit;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFirstTradeTime(String firstTradeTime) {
        this.firstTradeTime = firstTradeTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Writes the field that Gson serializes under the key Title.
     */
    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setInitialNetAssets(String initialNetAssets) {
        this.initialNetAssets = initialNetAssets;
    }

    public void setLastAssets(String lastAssets) {
        this.lastAssets = lastAssets;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setLastVistTime(String lastVistTime) {
        this.lastVistTime = lastVistTime;
    }

    public void setLogoPhotoID(String logoPhotoID) {
        this.logoPhotoID = logoPhotoID;
    }

    public void setLogoPhotoUrl(String logoPhotoUrl) {
        this.logoPhotoUrl = logoPhotoUrl;
    }

    /**
     * Writes the field serialized under Retracement.
     */
    public void setMaxBackValue(String maxBackValue) {
        this.maxBackValue = maxBackValue;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonthAvgYield(String monthAvgYield) {
        this.monthAvgYield = monthAvgYield;
    }

    public void setMonthTradeNumber(String monthTradeNumber) {
        this.monthTradeNumber = monthTradeNumber;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRanked(String ranked) {
        this.ranked = ranked;
    }

    /**
     * The value set here is serialized under the key shareUrl by default naming, unlike the
     * capitalized keys of the other fields.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalMarketAssets(String totalMarketAssets) {
        this.totalMarketAssets = totalMarketAssets;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeekYield(String weekYield) {
        this.weekYield = weekYield;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }

    /**
     * Changes only the unannotated yield field; the value under the Yield key is held by yieldView
     * and stays as it was.
     */
    public void setYield(String yield) {
        this.yield = yield;
    }

    public void setYieldUrl(String yieldUrl) {
        this.yieldUrl = yieldUrl;
    }

    /**
     * Sets what Gson writes out under the key Yield.
     */
    public void setYieldView(String yieldView) {
        this.yieldView = yieldView;
    }
}
