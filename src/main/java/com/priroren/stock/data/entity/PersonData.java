/*
 * Holds one person's profile and account snapshot as plain mutable fields, each read or written
 * through a getter and setter pair with no conversion, validation or side effect. Most values,
 * including counts, yields, ratios and asset totals, are kept as text, so any parsing, arithmetic
 * or comparison happens in the code that reads them. Ten collection fields start as empty lists,
 * while dynamicTradeDatas and every String and object field start null until a setter runs. The
 * state, type and zone code accessors override ones declared in ADLinkData and keep their values
 * in this class's own fields. A nested ShareInfoBean carries its own url, title and content
 * triple.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Because getState, getType, getZoneCode and their three setters are overridden here, code that
 * holds a PersonData through an ADLinkData reference and calls them is dispatched to this class
 * and reads or writes the state, type and zoneCode fields declared below. No constructor is
 * declared, so instances come from the implicit no-argument constructor and start with only the
 * field initializers below applied.
 */
public class PersonData extends ADLinkData {
    /**
     * userId and accountID are separate strings; no setter copies one into the other, so a caller
     * that sets only one sees null from the other's getter.
     */
    private String userId;
    private String accountID;
    private String userName;
    private String blueDiamondUrl;
    private String yieldUrl;
    /**
     * gender, genderType and genderView are three independent ways of holding the same kind of
     * information: a boolean, an int and a string. Each setter writes only its own field, so
     * nothing keeps them consistent; a caller that updates one must update the others itself if it
     * relies on them agreeing.
     */
    private boolean gender;
    /**
     * Starts at -1 instead of Java's default 0, so a reader can tell a field that no setter has
     * touched from one assigned 0. For example, a fresh object returns -1 from getGenderType, and
     * returns 0 only after setGenderType(0).
     */
    private int genderType = -1;
    private String niuren;
    private String genderView;
    /**
     * Asset, point, stock and holding-day values are held as text and never parsed here. A reader
     * that needs a number must parse it and handle null, an empty string and non-numeric text
     * itself, since any of them can be stored through the setters.
     */
    private String totalAssets;
    private String totalPoints;
    private String marketAssets;
    private String stock;
    private String avgHoldingDay;
    private String totalDelegate;
    /**
     * maxCSEID is an int that defaults to 0, while the similarly named maxLCID on the next line is
     * a String that defaults to null, so the two need different checks for "not set".
     */
    private int maxCSEID;
    private String maxLCID;
    private String logoPhoneID;
    private String logoPhoneUrl;
    private String backgroundUrl;
    private String companyText;
    private String groupTitle;
    private String vipInfo;
    private String vipSign;
    private String slogan;
    private String tradeInfo;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Starts as an empty list rather than null, so a fresh object can be iterated or appended to
     * through getUserIcons without a null check. The same holds for each list field below that has
     * an initializer.
     */
    private List<Integer> userIcons = new ArrayList<>();
    private String totalAccount;
    private String ranked;
    private String totalYield;
    private String winRatio;
    private String monthYield;
    private String weekYield;
    private String zoneCode;
    private String mobile;
    private String email;
    private String lastVistTime;
    private String authTitle;
    private String authView;
    private String authUrl;
    private String liveUrl;
    private boolean liveSwitch;
    /**
     * The trade account list is created empty per instance; it is not shared between PersonData
     * objects because each instance runs its own initializer.
     */
    private List<TradeAccountData> accountList = new ArrayList<>();
    private String accountOpening;
    /**
     * Elements are typed only as Object, so code that reads this list has to check each element's
     * runtime type before casting; the list itself accepts any value, including null.
     */
    private List<Object> dynamicList = new ArrayList<>();
    private List<NoteList.PlanListDataBean> planList = new ArrayList<>();
    private String avgMonthYield;
    private String fund_retracement;
    private String retracement;
    private String isViewYield;
    private String yieldView;
    /**
     * Like genderType, starts at -1 so an untouched value is distinguishable from 0. The name
     * starts with a capital letter, and its setter assigns it without a this prefix because the
     * parameter name does not shadow it.
     */
    private int IsShow = -1;
    private List<StockMatchData> stockMatchList = new ArrayList<>();
    private List<StockMatchData> unStartList = new ArrayList<>();
    private String totalMatchs;
    private List<TopicData> topicList = new ArrayList<>();
    private List<TopicData> replyList = new ArrayList<>();
    private String mainTopicNum;
    private String replyTopicNum;
    private FriendData friendData;
    private String contestID;
    private String contestName;
    private List<GeniusRankingData> matchList = new ArrayList<>();
    private List<TaskData> taskList = new ArrayList<>();
    private ShareInfoBean shareInfo;
    private String isComplete;
    private String practisCert;
    private String grantCompany;
    /**
     * The only list field without an initializer, so getDynamicTradeDatas returns null until
     * setDynamicTradeDatas runs, unlike the other lists, which return an empty list on a fresh
     * object.
     */
    private List<DynamicTradeData.ListBean> dynamicTradeDatas;
    private String available;
    private String addTime;
    private PersonBestVideoData bestVideo;
    /**
     * Backs the overridden getState and setState; the value lives in this field regardless of
     * anything ADLinkData keeps.
     */
    private String state;
    private String type;

    /**
     * Foreign, fund, virtual and pz related values below are all free text with no link between
     * them; for example setting isViewFund does not change fundTitle or fundText, so a caller
     * showing them together must set each one.
     */
    private String foreignAccount;
    private String realText;
    private String isViewFund;
    private String fundTitle;
    private String fundText;
    private String fund_yield;
    private String fund_myield;
    private String isAuthFundUser;
    private String foreignRealText;
    private String backgroundNewUrl;
    private String virtualText;
    private String foreignOpenUrl;
    private String vForeignYield;
    private String vForeignMonthYield;
    private String authStatus;
    private String pzUrl;
    private String isViewVForeign;
    private String pzTitle;
    private String pzText;
    private String pzTradeState;
    private String pzViewState;
    private String inviteurl;
    private String invitetitle;
    private String financialState;
    private String financialTitle;
    private String financialText;
    private String foreignVirtualText;
    private String invitationText;

    /**
     * isSetTradePW is a String while isSetPassword further down is an int, so the two flags need
     * different comparisons when read, and their unset values differ: null for this one, 0 for the
     * int.
     */
    private String isSetTradePW;
    private String addresslist;
    private String mobileState;
    private String qq;
    private String weibo;
    private String loginState;
    private String equity;
    private CourseData courseData;
    private LiveData liveDatas;
    private String interestedNum;
    private String collectNum;
    private String followNum;
    private String friendNum;
    private String totalCollect;
    private String pageTitle;
    private String pageUrl;
    private String phoneNum;
    /**
     * totalStock and totalStocks are two separate fields with separate accessors; writing one
     * leaves the other unchanged.
     */
    private String totalStock;
    private String isCard;
    private String totalStocks;
    private String totalWarnings;

    /**
     * Has no initializer, so it reads 0 until setIsSetPassword runs; unlike genderType and IsShow,
     * an unset value cannot be told apart from an explicit 0.
     */
    private int isSetPassword;

    public String getAccountID() {
        return accountID;
    }

    /**
     * Returns the list object held in the field itself, not a copy, so adding or removing entries
     * through the returned list changes this object's state directly.
     */
    public List<TradeAccountData> getAccountList() {
        return accountList;
    }

    public String getAccountOpening() {
        return accountOpening;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddresslist() {
        return addresslist;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthTitle() {
        return authTitle;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getAuthView() {
        return authView;
    }

    public String getAvailable() {
        return available;
    }

    public String getAvgHoldingDay() {
        return avgHoldingDay;
    }

    public String getAvgMonthYield() {
        return avgMonthYield;
    }

    public String getBackgroundNewUrl() {
        return backgroundNewUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public PersonBestVideoData getBestVideo() {
        return bestVideo;
    }

    public String getBlueDiamondUrl() {
        return blueDiamondUrl;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getCompanyText() {
        return companyText;
    }

    public String getContestID() {
        return contestID;
    }

    public String getContestName() {
        return contestName;
    }

    public CourseData getCourseData() {
        return courseData;
    }

    /**
     * Returns the live list; since its element type is Object, each element read from it needs a
     * type check before use.
     */
    public List<Object> getDynamicList() {
        return dynamicList;
    }

    /**
     * Returns null on a fresh object because the field has no initializer; callers must check for
     * null before iterating.
     */
    public List<DynamicTradeData.ListBean> getDynamicTradeDatas() {
        return dynamicTradeDatas;
    }

    public String getEmail() {
        return email;
    }

    public String getEquity() {
        return equity;
    }

    public String getFinancialState() {
        return financialState;
    }

    public String getFinancialText() {
        return financialText;
    }

    public String getFinancialTitle() {
        return financialTitle;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getForeignAccount() {
        return foreignAccount;
    }

    public String getForeignOpenUrl() {
        return foreignOpenUrl;
    }

    public String getForeignRealText() {
        return foreignRealText;
    }

    public String getForeignVirtualText() {
        return foreignVirtualText;
    }

    /**
     * Returns null until setFriendData runs; no default FriendData is created.
     */
    public FriendData getFriendData() {
        return friendData;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public String getFundText() {
        return fundText;
    }

    public String getFundTitle() {
        return fundTitle;
    }

    public String getFund_myield() {
        return fund_myield;
    }

    public String getFund_retracement() {
        return fund_retracement;
    }

    public String getFund_yield() {
        return fund_yield;
    }

    /**
     * Returns -1 when no setter has run, otherwise whatever int was last passed to setGenderType,
     * with no range check.
     */
    public int getGenderType() {
        return genderType;
    }

    public String getGenderView() {
        return genderView;
    }

    public String getGrantCompany() {
        return grantCompany;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getInterestedNum() {
        return interestedNum;
    }

    public String getInvitationText() {
        return invitationText;
    }

    public String getInvitetitle() {
        return invitetitle;
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public String getIsAuthFundUser() {
        return isAuthFundUser;
    }

    public String getIsCard() {
        return isCard;
    }

    public String getIsComplete() {
        return isComplete;
    }

    /**
     * Returns 0 on a fresh object because the int field has no initializer.
     */
    public int getIsSetPassword() {
        return isSetPassword;
    }

    public String getIsSetTradePW() {
        return isSetTradePW;
    }

    /**
     * Returns -1 until setIsShow runs, then the last value passed in.
     */
    public int getIsShow() {
        return IsShow;
    }

    public String getIsViewFund() {
        return isViewFund;
    }

    public String getIsViewVForeign() {
        return isViewVForeign;
    }

    public String getIsViewYield() {
        return isViewYield;
    }

    public String getLastVistTime() {
        return lastVistTime;
    }

    public LiveData getLiveDatas() {
        return liveDatas;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLoginState() {
        return loginState;
    }

    public String getLogoPhoneID() {
        return logoPhoneID;
    }

    public String getLogoPhoneUrl() {
        return logoPhoneUrl;
    }

    public String getMainTopicNum() {
        return mainTopicNum;
    }

    public String getMarketAssets() {
        return marketAssets;
    }

    /**
     * Returns the live list of GeniusRankingData entries; edits through it affect this object.
     */
    public List<GeniusRankingData> getMatchList() {
        return matchList;
    }

    /**
     * Returns 0 when maxCSEID was never set.
     */
    public int getMaxCSEID() {
        return maxCSEID;
    }

    public String getMaxLCID() {
        return maxLCID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileState() {
        return mobileState;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public String getNiuren() {
        return niuren;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public List<NoteList.PlanListDataBean> getPlanList() {
        return planList;
    }

    public String getPractisCert() {
        return practisCert;
    }

    public String getPzText() {
        return pzText;
    }

    public String getPzTitle() {
        return pzTitle;
    }

    public String getPzTradeState() {
        return pzTradeState;
    }

    public String getPzUrl() {
        return pzUrl;
    }

    public String getPzViewState() {
        return pzViewState;
    }

    public String getQq() {
        return qq;
    }

    public String getRanked() {
        return ranked;
    }

    public String getRealText() {
        return realText;
    }

    public List<TopicData> getReplyList() {
        return replyList;
    }

    public String getReplyTopicNum() {
        return replyTopicNum;
    }

    public String getRetracement() {
        return retracement;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Returns null until setShareInfo runs; the share title, content and url fields of the outer
     * class are separate and are not consulted here.
     */
    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    /**
     * Overrides ADLinkData's getter so the value comes from this class's state field; a call
     * through an ADLinkData reference lands here too.
     */
    @Override
    public String getState() {
        return state;
    }

    public String getStock() {
        return stock;
    }

    public List<StockMatchData> getStockMatchList() {
        return stockMatchList;
    }

    public List<TaskData> getTaskList() {
        return taskList;
    }

    public List<TopicData> getTopicList() {
        return topicList;
    }

    public String getTotalAccount() {
        return totalAccount;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getTotalCollect() {
        return totalCollect;
    }

    public String getTotalDelegate() {
        return totalDelegate;
    }

    public String getTotalMatchs() {
        return totalMatchs;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public String getTotalStocks() {
        return totalStocks;
    }

    public String getTotalWarnings() {
        return totalWarnings;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public String getTradeInfo() {
        return tradeInfo;
    }

    /**
     * Overrides the superclass getter to read this class's own type field.
     */
    @Override
    public String getType() {
        return type;
    }

    public List<StockMatchData> getUnStartList() {
        return unStartList;
    }

    /**
     * Returns the same list instance held in the field, so a caller appending icons through it
     * changes this object.
     */
    public List<Integer> getUserIcons() {
        return userIcons;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public String getVipSign() {
        return vipSign;
    }

    public String getvForeignMonthYield() {
        return vForeignMonthYield;
    }

    public String getvForeignYield() {
        return vForeignYield;
    }

    public String getVirtualText() {
        return virtualText;
    }

    public String getWeekYield() {
        return weekYield;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getWinRatio() {
        return winRatio;
    }

    public String getYieldUrl() {
        return yieldUrl;
    }

    public String getYieldView() {
        return yieldView;
    }

    /**
     * Overrides the superclass getter to read this class's zoneCode field.
     */
    @Override
    public String getZoneCode() {
        return zoneCode;
    }

    /**
     * Returns false on a fresh object, the boolean default; it does not look at genderType or
     * genderView.
     */
    public boolean isGender() {
        return gender;
    }

    /**
     * Returns false until setLiveSwitch(true) runs.
     */
    public boolean isLiveSwitch() {
        return liveSwitch;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    /**
     * Stores the given reference as is, not a copy, so later changes the caller makes to that list
     * show through getAccountList. Passing null replaces the empty default, after which
     * getAccountList returns null.
     */
    public void setAccountList(List<TradeAccountData> accountList) {
        this.accountList = accountList;
    }

    public void setAccountOpening(String accountOpening) {
        this.accountOpening = accountOpening;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddresslist(String addresslist) {
        this.addresslist = addresslist;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setAuthView(String authView) {
        this.authView = authView;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setAvgHoldingDay(String avgHoldingDay) {
        this.avgHoldingDay = avgHoldingDay;
    }

    public void setAvgMonthYield(String avgMonthYield) {
        this.avgMonthYield = avgMonthYield;
    }

    public void setBackgroundNewUrl(String backgroundNewUrl) {
        this.backgroundNewUrl = backgroundNewUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBestVideo(PersonBestVideoData bestVideo) {
        this.bestVideo = bestVideo;
    }

    public void setBlueDiamondUrl(String blueDiamondUrl) {
        this.blueDiamondUrl = blueDiamondUrl;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setCompanyText(String companyText) {
        this.companyText = companyText;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public void setCourseData(CourseData courseData) {
        this.courseData = courseData;
    }

    /**
     * Stores the caller's list reference directly; passing null replaces the empty default with
     * null.
     */
    public void setDynamicList(List<Object> dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * Stores the reference as is; this is the only way the field stops being null.
     */
    public void setDynamicTradeDatas(List<DynamicTradeData.ListBean> dynamicTradeDatas) {
        this.dynamicTradeDatas = dynamicTradeDatas;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFinancialState(String financialState) {
        this.financialState = financialState;
    }

    public void setFinancialText(String financialText) {
        this.financialText = financialText;
    }

    public void setFinancialTitle(String financialTitle) {
        this.financialTitle = financialTitle;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setForeignAccount(String foreignAccount) {
        this.foreignAccount = foreignAccount;
    }

    public void setForeignOpenUrl(String foreignOpenUrl) {
        this.foreignOpenUrl = foreignOpenUrl;
    }

    public void setForeignRealText(String foreignRealText) {
        this.foreignRealText = foreignRealText;
    }

    public void setForeignVirtualText(String foreignVirtualText) {
        this.foreignVirtualText = foreignVirtualText;
    }

    /**
     * Stores the reference directly; passing null returns the field to its initial null.
     */
    public void setFriendData(FriendData friendData) {
        this.friendData = friendData;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public void setFundText(String fundText) {
        this.fundText = fundText;
    }

    public void setFundTitle(String fundTitle) {
        this.fundTitle = fundTitle;
    }

    public void setFund_myield(String fund_myield) {
        this.fund_myield = fund_myield;
    }

    public void setFund_retracement(String fund_retracement) {
        this.fund_retracement = fund_retracement;
    }

    public void setFund_yield(String fund_yield) {
        this.fund_yield = fund_yield;
    }

    /**
     * Writes only the boolean; genderType and genderView keep their previous values.
     */
    public void setGender(boolean gender) {
        this.gender = gender;
    }

    /**
     * Any int is accepted, including -1, which makes the field look unset again to a reader that
     * checks for -1.
     */
    public void setGenderType(int genderType) {
        this.genderType = genderType;
    }

    public void setGenderView(String genderView) {
        this.genderView = genderView;
    }

    public void setGrantCompany(String grantCompany) {
        this.grantCompany = grantCompany;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setInterestedNum(String interestedNum) {
        this.interestedNum = interestedNum;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }

    public void setInvitetitle(String invitetitle) {
        this.invitetitle = invitetitle;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

    public void setIsAuthFundUser(String isAuthFundUser) {
        this.isAuthFundUser = isAuthFundUser;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public void setIsSetTradePW(String isSetTradePW) {
        this.isSetTradePW = isSetTradePW;
    }

    /**
     * The parameter is named positionCount but its value is stored in IsShow unchanged; passing -1
     * restores the initial value.
     */
    public void setIsShow(int positionCount) {
        IsShow = positionCount;
    }

    public void setIsViewFund(String isViewFund) {
        this.isViewFund = isViewFund;
    }

    public void setIsViewVForeign(String isViewVForeign) {
        this.isViewVForeign = isViewVForeign;
    }

    public void setIsViewYield(String isViewYield) {
        this.isViewYield = isViewYield;
    }

    public void setLastVistTime(String lastVistTime) {
        this.lastVistTime = lastVistTime;
    }

    public void setLiveDatas(LiveData liveDatas) {
        this.liveDatas = liveDatas;
    }

    public void setLiveSwitch(boolean liveSwitch) {
        this.liveSwitch = liveSwitch;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
    }

    public void setLogoPhoneID(String logoPhoneID) {
        this.logoPhoneID = logoPhoneID;
    }

    public void setLogoPhoneUrl(String logoPhoneUrl) {
        this.logoPhoneUrl = logoPhoneUrl;
    }

    public void setMainTopicNum(String mainTopicNum) {
        this.mainTopicNum = mainTopicNum;
    }

    public void setMarketAssets(String marketAssets) {
        this.marketAssets = marketAssets;
    }

    /**
     * Replaces the list reference; the previous list object is no longer held by this instance.
     */
    public void setMatchList(List<GeniusRankingData> matchList) {
        this.matchList = matchList;
    }

    public void setMaxCSEID(int maxCSEID) {
        this.maxCSEID = maxCSEID;
    }

    public void setMaxLCID(String maxLCID) {
        this.maxLCID = maxLCID;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileState(String mobileState) {
        this.mobileState = mobileState;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public void setNiuren(String niuren) {
        this.niuren = niuren;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Stores the given list directly; a null argument replaces the empty default with null.
     */
    public void setPlanList(List<NoteList.PlanListDataBean> planList) {
        this.planList = planList;
    }

    public void setPractisCert(String practisCert) {
        this.practisCert = practisCert;
    }

    public void setPzText(String pzText) {
        this.pzText = pzText;
    }

    public void setPzTitle(String pzTitle) {
        this.pzTitle = pzTitle;
    }

    public void setPzTradeState(String pzTradeState) {
        this.pzTradeState = pzTradeState;
    }

    public void setPzUrl(String pzUrl) {
        this.pzUrl = pzUrl;
    }

    public void setPzViewState(String pzViewState) {
        this.pzViewState = pzViewState;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRanked(String ranked) {
        this.ranked = ranked;
    }

    public void setRealText(String realText) {
        this.realText = realText;
    }

    public void setReplyList(List<TopicData> replyList) {
        this.replyList = replyList;
    }

    public void setReplyTopicNum(String replyTopicNum) {
        this.replyTopicNum = replyTopicNum;
    }

    public void setRetracement(String retracement) {
        this.retracement = retracement;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Stores the ShareInfoBean reference; later changes made to that bean by other code show
     * through getShareInfo because no copy is taken.
     */
    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Overrides the superclass setter so the value is stored in this class's state field; code
     * that calls setState through an ADLinkData reference writes here.
     */
    @Override
    public void setState(String state) {
        this.state = state;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Stores the reference as is; a null argument removes the empty default list.
     */
    public void setStockMatchList(List<StockMatchData> stockMatchList) {
        this.stockMatchList = stockMatchList;
    }

    public void setTaskList(List<TaskData> taskList) {
        this.taskList = taskList;
    }

    public void setTopicList(List<TopicData> topicList) {
        this.topicList = topicList;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalCollect(String totalCollect) {
        this.totalCollect = totalCollect;
    }

    public void setTotalDelegate(String totalDelegate) {
        this.totalDelegate = totalDelegate;
    }

    public void setTotalMatchs(String totalMatchs) {
        this.totalMatchs = totalMatchs;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public void setTotalStocks(String totalStocks) {
        this.totalStocks = totalStocks;
    }

    public void setTotalWarnings(String totalWarnings) {
        this.totalWarnings = totalWarnings;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    public void setTradeInfo(String tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    /**
     * Overrides the superclass setter and stores into this class's type field.
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }

    public void setUnStartList(List<StockMatchData> unStartList) {
        this.unStartList = unStartList;
    }

    /**
     * Stores the caller's list directly; passing null means getUserIcons returns null afterwards
     * instead of an empty list.
     */
    public void setUserIcons(List<Integer> userIcons) {
        this.userIcons = userIcons;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setVipSign(String vipSign) {
        this.vipSign = vipSign;
    }

    /**
     * The lower-case v after set matches the field name vForeignMonthYield; the value is stored
     * unchanged.
     */
    public void setvForeignMonthYield(String vForeignMonthYield) {
        this.vForeignMonthYield = vForeignMonthYield;
    }

    public void setvForeignYield(String vForeignYield) {
        this.vForeignYield = vForeignYield;
    }

    public void setVirtualText(String virtualText) {
        this.virtualText = virtualText;
    }

    public void setWeekYield(String weekYield) {
        this.weekYield = weekYield;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }

    public void setYieldUrl(String yieldUrl) {
        this.yieldUrl = yieldUrl;
    }

    public void setYieldView(String yieldView) {
        this.yieldView = yieldView;
    }

    /**
     * Overrides the superclass setter and stores into this class's zoneCode field.
     */
    @Override
    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    /**
     * Static nested holder for one url, title and content triple; being static it needs no
     * PersonData instance to be created, and it keeps no reference back to one. Its values are
     * independent of the outer shareUrl, shareTitle and shareContent fields.
     */
    public static class ShareInfoBean {
        /**
         * All three fields start null and are only changed through the setters below, which accept
         * any string including null.
         */
        private String url;
        private String title;
        private String content;

        /**
         * Returns null until setContent runs.
         */
        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stores the url text unchanged; nothing here checks its format.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
