/*
 * Holds one row of a ranking list as plain mutable state: each private field has a matching getter
 * and setter that reads or writes it directly, with no parsing, validation or cross-field logic.
 * The values are display text, as the sample block shows with a percent sign or a unit character
 * left inside the strings, so any caller needing numbers must strip and parse them itself. No
 * field is derived from another, so related values must be set consistently by whoever fills the
 * object. Examples are ranked and realRanked, or yield and monthYield.
 */
package com.priroren.stock.data.entity;

/**
 * Every field except pos and addUserBoo is a String. Unset text properties therefore read as null,
 * while pos reads as 0 and addUserBoo as false, so a caller cannot tell an unset pos or flag from
 * a real zero or false.
 */
public class GeniusRankingData {
    /**
     * winRatio : 66.67%
     * ranked : 30
     * isFollowed : 0
     * tradeNumber : 108
     * title : 简洁条形港股红利收益3/3
     * avaliableAsset : 1148659
     * holdStockNum : 10只
     * firstTradeTime : 05月13日
     * lastTradeTime : 11月15日
     * lastAssets : 18
     * avgHoldingDay : 55天4时6分2秒
     * contestID : 54
     * contestName : 港股红利收益
     * contestBeginDate : 1557676800
     * contestEndDate : 1572134399
     * monthTradeNumber : 0
     * addTime : 1573805721
     * id : 1
     * yield : 14.85%
     * yieldUrl001 : /image/icons/icon_up_enterCome_ios.png
     * yieldTitle : 本轮收益
     * monthYield : 0%
     * monthYieldTitle : 7日收益
     * openState : 1
     * pos : 1
     * position : RANKED
     * positionTitle : 名次
     * realRanked : 30
     * addUserBoo : false
     */

    private String accountID;
    private String userID;
    private String userName;
    private String logoPhotoUrl;
    /**
     * winRatio keeps its percent sign, as in the sample value, so comparing two ratios as strings
     * orders them by characters and not by size: "10%" sorts before "9%".
     */
    private String winRatio;
    /**
     * ranked and realRanked are separate strings; both show the same value in the sample, and
     * nothing here keeps them in step or parses either one.
     */
    private String ranked;
    private String realRanked;
    /**
     * isFollowed is a String, not a boolean, so a check must compare its text (the sample shows
     * "0") rather than test it as a flag.
     */
    private String isFollowed;
    private String tradeNumber;
    private String title;
    private String avaliableAsset;
    /**
     * holdStockNum and avgHoldingDay carry their units inside the text, as the sample shows, so
     * they cannot be summed or compared until those characters are removed.
     */
    private String holdStockNum;
    private String firstTradeTime;
    private String lastTradeTime;
    private String lastAssets;
    private String avgHoldingDay;
    private String contestID;
    private String contestName;
    /**
     * contestBeginDate, contestEndDate and addTime hold plain digit strings in the sample, unlike
     * the formatted text in firstTradeTime and lastTradeTime; no conversion between the two forms
     * happens in this class.
     */
    private String contestBeginDate;
    private String contestEndDate;
    private String monthTradeNumber;
    private String addTime;

    private String id;
    private String yield;
    /**
     * yieldUrl001 holds a relative path in the sample, so a caller must join it to a base before
     * loading it; yeildUrl is a separate field with its own accessors and is not tied to this one.
     */
    private String yieldUrl001;
    private String yieldTitle;
    private String monthYield;
    private String monthYieldTitle;

    private String openState;
    /**
     * pos is the only int field, so it defaults to 0 when never set, while position and
     * positionTitle are text that the sample fills with a word and a label.
     */
    private int pos;
    private String position;
    private String positionTitle;
    private String slogan;
    private String yeildUrl;

    /**
     * addUserBoo is read through isAddUserBoo rather than a get-prefixed accessor, following the
     * usual bean rule for a primitive boolean.
     */
    private boolean addUserBoo;
    private String winRatioTitle;

    //trial数据
    private String mYield;//黄色收益
    /**
     * mYieldTitle is the label paired with mYield, as yieldTitle is with yield; setting one of the
     * pair does not touch the other.
     */
    private String mYieldTitle;//黄色收益title

    /**
     * The setters accept null and any text, and the getters return exactly what was last set, so
     * the object gives no guarantee that a field is filled.
     */
    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isAddUserBoo() {
        return addUserBoo;
    }

    public void setAddUserBoo(boolean addUserBoo) {
        this.addUserBoo = addUserBoo;
    }

    public String getAvaliableAsset() {
        return avaliableAsset;
    }

    public void setAvaliableAsset(String avaliableAsset) {
        this.avaliableAsset = avaliableAsset;
    }

    public String getAvgHoldingDay() {
        return avgHoldingDay;
    }

    public void setAvgHoldingDay(String avgHoldingDay) {
        this.avgHoldingDay = avgHoldingDay;
    }

    public String getContestBeginDate() {
        return contestBeginDate;
    }

    public void setContestBeginDate(String contestBeginDate) {
        this.contestBeginDate = contestBeginDate;
    }

    public String getContestEndDate() {
        return contestEndDate;
    }

    public void setContestEndDate(String contestEndDate) {
        this.contestEndDate = contestEndDate;
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public String getContestName() {
        return contestName;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public void setFirstTradeTime(String firstTradeTime) {
        this.firstTradeTime = firstTradeTime;
    }

    public String getHoldStockNum() {
        return holdStockNum;
    }

    public void setHoldStockNum(String holdStockNum) {
        this.holdStockNum = holdStockNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getLastAssets() {
        return lastAssets;
    }

    public void setLastAssets(String lastAssets) {
        this.lastAssets = lastAssets;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public String getLogoPhotoUrl() {
        return logoPhotoUrl;
    }

    public void setLogoPhotoUrl(String logoPhotoUrl) {
        this.logoPhotoUrl = logoPhotoUrl;
    }

    public String getMonthTradeNumber() {
        return monthTradeNumber;
    }

    public void setMonthTradeNumber(String monthTradeNumber) {
        this.monthTradeNumber = monthTradeNumber;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public String getMonthYieldTitle() {
        return monthYieldTitle;
    }

    public void setMonthYieldTitle(String monthYieldTitle) {
        this.monthYieldTitle = monthYieldTitle;
    }

    public String getOpenState() {
        return openState;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public int getPos() {
        return pos;
    }

    /**
     * setPos takes any int, including negative values; nothing limits it to the size of a ranking.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public String getRanked() {
        return ranked;
    }

    public void setRanked(String ranked) {
        this.ranked = ranked;
    }

    public String getRealRanked() {
        return realRanked;
    }

    public void setRealRanked(String realRanked) {
        this.realRanked = realRanked;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWinRatio() {
        return winRatio;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }

    public String getWinRatioTitle() {
        return winRatioTitle;
    }

    public void setWinRatioTitle(String winRatioTitle) {
        this.winRatioTitle = winRatioTitle;
    }

    public String getYeildUrl() {
        return yeildUrl;
    }

    public void setYeildUrl(String yeildUrl) {
        this.yeildUrl = yeildUrl;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getYieldTitle() {
        return yieldTitle;
    }

    public void setYieldTitle(String yieldTitle) {
        this.yieldTitle = yieldTitle;
    }

    public String getYieldUrl001() {
        return yieldUrl001;
    }

    public void setYieldUrl001(String yieldUrl001) {
        this.yieldUrl001 = yieldUrl001;
    }

    /**
     * The accessor names keep the lower-case m of the field. Under java.beans naming rules,
     * getmYield and setmYield map to a property called mYield, while a rename to getMYield would
     * map to MYield and change that mapping.
     */
    public String getmYield() {
        return mYield;
    }

    public void setmYield(String mYield) {
        this.mYield = mYield;
    }

    public String getmYieldTitle() {
        return mYieldTitle;
    }

    public void setmYieldTitle(String mYieldTitle) {
        this.mYieldTitle = mYieldTitle;
    }
}
