/*
 * Holds one snapshot of a foreign trading account as a mutable bean: balance and margin figures,
 * display tips and links, order, position and history lists, counters and two exchange rates. It
 * has no logic beyond field access and toString, so it neither parses, checks nor derives any
 * value, and every amount arrives and leaves as the String it was given. Each list field except ad
 * starts as an empty ArrayList, so those getters return non-null until a setter stores null.
 * Getters hand out the stored list itself and setters keep the caller's list, so changes made
 * through either side are shared.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances also carry whatever TradeForeignBasicData declares, but toString below prints only
 * fields declared here and does not call super.toString.
 */
public class ForeignAccountAllData extends TradeForeignBasicData {
    /**
     * Plain text values, null until their setters run; nothing in the class fills them from other
     * fields.
     */
    private String brokerName;
    /**
     * prefCost has only its accessors and does not appear in toString.
     */
    private String prefCost;
    private String fundAccount;
    private String currency;
    private String totalValue;
    /**
     * The money figures are Strings, so callers must parse them before any arithmetic and must
     * handle null, since no default is assigned.
     */
    private String marketValue;          //总可用(市场价值)
    /**
     * No code keeps marketValue equal to marketValueCommon plus marketValueShort; each of the
     * three is stored on its own.
     */
    private String marketValueCommon;    //普通账户市场价值
    private String marketValueShort;     //保证金账户市场价值
    private String amount;               //总资产
    /**
     * The all-capital name makes the accessors getIM and setIM, and the setter parameter shadows
     * the field, which is why it assigns through this.IM.
     */
    private String IM;                   //初始保证金数额
    private String buyingPower;          //购买力
    private String excessLiquidity;      //超额流动性
    /**
     * Like IM, the capital name gives getMM and setMM, with this.MM needed in the setter because
     * the parameter has the same name.
     */
    private String MM;                   //维持保证金
    private String canWithDraw;          //可提金额
    private String netValue;             //净资产
    /**
     * availableFund and canWithDraw are independent strings; no rule here ties one to the other.
     */
    private String availableFund;        //总可用现金
    private String interest;             //杠杆息
    private String moneytype;            //币种类型
    private String loanamt;              //融资额度
    private String availableValue;       //可用证券市值
    private String todayProfit;          //今日盈亏额
    private String totalProfit;          //累计盈亏额
    private String totalProfitRate;      //累计盈亏率
    /**
     * dayProfit and dayProfitPercent sit beside todayProfit with no link between them, and neither
     * of these two is printed by toString.
     */
    private String dayProfit;
    private String dayProfitPercent;
    private String ipoMoney;             //已冻结的打新金额
    /**
     * Null until set; the hiding on empty described here is left to whoever reads the value, as
     * nothing in this class tests it.
     */
    private String buyProwerTip;         //购买力提示，为空不显示
    private String liquidityTip;         //流动性提示，为空不显示

    /**
     * Held as a String, so a check for the close-out state must compare text such as "3" rather
     * than the int 3.
     */
    private String accountStateType;     //账号状态类型  ：0普通  3 强制平仓
    private String accountStateName;     //账号状态名称，为空不显示
    private String accountStateUrl;      //账号状态跳转链接，为空不显示
    private String closeTitle;           //触及平仓线的描述
    /**
     * Spelled in lower case throughout, so its accessors are getClosemsg and setClosemsg; it is
     * stored separately from closeTitle.
     */
    private String closemsg;
    private String userTip;              //用户提示
    private String userTipUrl;           //用户提示跳转链接，为空不显示
    /**
     * Free text with no format enforced; it appears only in its own accessors.
     */
    private String otherExpectGiveTime;
    /**
     * These int counters default to 0, so an unset count and a real count of zero read the same.
     */
    private int historyCount;           //历史成交笔数
    private int hisTradeCount;          //历史委托笔数
    private int executedOrdCount;       //已执行条件单数量
    private int conditionOrderListCount; //条件单数量

    private String accountDetailsUrl;   //资产数据展示样式说明
    private String groupTitle;
    /**
     * Starts empty; setGivePositionList replaces the list rather than adding to it.
     */
    private List<GivePositionListBean> givePositionList = new ArrayList<>();
    private String assetExplainUrl;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String safeLeveUrl;
    private String fundStatusUrl;
    /**
     * The capital first letter means the setter parameter nearestCloseTxt does not shadow the
     * field, so the assignment works without this.
     */
    private String NearestCloseTxt;         //最近可平仓时间描述
    /**
     * Held as a String, so the zero case must be detected by parsing or by comparing text, and
     * null means the value was never set.
     */
    private String NearestCloseSeconds;     //最近可平仓时间距离现在的秒数（后台返回是0直接不能平仓）

    /**
     * entrustList and finishOrder are separate lists of the same element type; nothing here moves
     * an order from one to the other.
     */
    private List<EntrustStock> entrustList = new ArrayList<>();         //所有委托单
    private List<EntrustStock> finishOrder = new ArrayList<>();         //所有已成交，已撤单，已废单，已过期委托单
    /**
     * Exposed through getDayOrder and setDayOrder, so the bean property seen from outside is
     * dayOrder, not dlpOrder.
     */
    private List<EntrustDayStock> dlpOrder = new ArrayList<>();            // 当日成交单 （当日委托单也包含在里面）!
    private List<PositionStock> positionList = new ArrayList<>();
    private List<ConditionStock> conditionList = new ArrayList<>();
    /**
     * Kept apart from dlpOrder and holding a different element type; nothing here keeps the two in
     * step.
     */
    private List<TradeDlpDataBean> dlplist = new ArrayList<>();

    private List<HistoryData> historyList = new ArrayList<>();
    private List<AccessData> accessList= new ArrayList<>();

    /**
     * Unlike the other lists, ad has no initializer, so getAd returns null until setAd is called
     * and callers must check before iterating.
     */
    private List<ADData> ad;                //除了资产列表的其他视图是一个列表

    /**
     * Starts empty and is replaced wholesale by setAssetList.
     */
    private List<AssetBottomData> assetList = new ArrayList<>();//底部那一批功能list

    /**
     * These three default to the empty string, so their getters return "" rather than null unless
     * a setter stores null.
     */
    private String tipUrl = "";   //风险提示
    private String text = "";   //弹窗风险提示
    private String imgUrl = "";

    /**
     * Defaults to 0.0 when never set, so a conversion made before a rate arrives gives zero, for
     * example 100 USD times 0.0 gives 0.
     */
    private double usdToCny;            //美元兑换人民币汇率
    private double usdToHkd;            //美元兑换港币汇率

    /**
     * An int that reads 0 when unset, which is the same number as the last state in the mapping
     * above.
     */
    private int safeAccountLevel;               //安全等级 ： 3，2，1，0 分别代表success/warning/danger/gray
    private String safeAccountWarnText;     //安全等级提醒

    /**
     * dlptotalSureMoney and dlptotalProfit are text totals stored as given; no code sums dlpOrder
     * or dlplist to produce them.
     */
    private String dlptotalSureMoney;
    private String dlptotalProfit;
    /**
     * dlpCount is a String while dlpHisCount is an int, so comparing or combining them needs
     * dlpCount parsed first.
     */
    private String dlpCount;           // 总当日订单数 当前日期 以及之前期间日期的当日成交
    private int dlpHisCount;         // 之前日期期间当日成交量

    /**
     * A flag kept as text with an empty-string default, not a boolean; its meaning depends on the
     * string callers store.
     */
    private String isFirstTrade = "";

    /**
     * Returns the live list, so adding to the result changes this object.
     */
    public List<HistoryData> getHistoryList() {
        return historyList;
    }

    /**
     * Keeps the given reference; passing null makes getHistoryList return null.
     */
    public void setHistoryList(List<HistoryData> historyList) {
        this.historyList = historyList;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<GivePositionListBean> getGivePositionList() {
        return givePositionList;
    }

    public void setGivePositionList(List<GivePositionListBean> givePositionList) {
        this.givePositionList = givePositionList;
    }

    /**
     * Reads the dlpOrder field despite the different name.
     */
    public List<EntrustDayStock> getDayOrder() {
        return dlpOrder;
    }

    /**
     * Plain int, 0 when never set.
     */
    public int getDlpHisCount() {
        return dlpHisCount;
    }

    public void setDlpHisCount(int dlpHisCount) {
        this.dlpHisCount = dlpHisCount;
    }

    /**
     * Returns the count as text, null until set.
     */
    public String getDlpCount() {
        return dlpCount;
    }

    public void setDlpCount(String dlpCount) {
        this.dlpCount = dlpCount;
    }

    /**
     * Replaces dlpOrder with the caller's list reference.
     */
    public void setDayOrder(List<EntrustDayStock> dlpOrder) {
        this.dlpOrder = dlpOrder;
    }

    public String getDlptotalProfit() {
        return dlptotalProfit;
    }

    public void setDlptotalProfit(String dlptotalProfit) {
        this.dlptotalProfit = dlptotalProfit;
    }

    public String getDlptotalSureMoney() {
        return dlptotalSureMoney;
    }

    public void setDlptotalSureMoney(String dlptotalSureMoney) {
        this.dlptotalSureMoney = dlptotalSureMoney;
    }

    /**
     * Returns the NearestCloseTxt field, which is null until set.
     */
    public String getNearestCloseTxt() {
        return NearestCloseTxt;
    }

    /**
     * Assigns the capitalised field directly; the lower-case parameter name keeps it from being
     * shadowed.
     */
    public void setNearestCloseTxt(String nearestCloseTxt) {
        NearestCloseTxt = nearestCloseTxt;
    }

    /**
     * Returns the seconds as text; callers parse it before doing arithmetic.
     */
    public String getNearestCloseSeconds() {
        return NearestCloseSeconds;
    }

    /**
     * Stores the text as given with no check that it is numeric.
     */
    public void setNearestCloseSeconds(String nearestCloseSeconds) {
        NearestCloseSeconds = nearestCloseSeconds;
    }

    /**
     * Replaces the whole list with the caller's reference.
     */
    public void setDlplist(List<TradeDlpDataBean> dlplist) {
        this.dlplist = dlplist;
    }

    public List<TradeDlpDataBean> getDlplist() {
        return dlplist;
    }

    /**
     * The nine title fields pair with the nine value fields of the same suffix, 11 through 33;
     * each is a plain string, null until set.
     */
    private String title11;
    private String title12;
    private String title13;
    private String title21;
    private String title22;
    private String title23;
    private String title31;
    private String title32;
    private String title33;
    /**
     * Value fields are text like the titles, and nothing here checks that a title and its value of
     * the same suffix are both set.
     */
    private String value11;
    private String value12;
    private String value13;
    private String value21;
    private String value22;
    private String value23;
    private String value31;
    private String value32;
    private String value33;

    public String getOtherExpectGiveTime() {
        return otherExpectGiveTime;
    }

    public void setOtherExpectGiveTime(String otherExpectGiveTime) {
        this.otherExpectGiveTime = otherExpectGiveTime;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getPrefCost() {
        return prefCost;
    }

    public void setPrefCost(String prefCost) {
        this.prefCost = prefCost;
    }

    /**
     * Returns the live list; edits through it show in this object and in toString.
     */
    public List<EntrustStock> getEntrustList() {
        return entrustList;
    }

    /**
     * Stores the reference as given; passing null makes getEntrustList return null.
     */
    public void setEntrustList(List<EntrustStock> entrustList) {
        this.entrustList = entrustList;
    }

    /**
     * Returns the stored list, empty until filled or replaced.
     */
    public List<ConditionStock> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<ConditionStock> conditionList) {
        this.conditionList = conditionList;
    }

    /**
     * Same sharing as the other list getters: the result is the field itself.
     */
    public List<PositionStock> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PositionStock> positionList) {
        this.positionList = positionList;
    }

    /**
     * finishOrder is kept out of toString even though entrustList is printed.
     */
    public List<EntrustStock> getFinishOrder() {
        return finishOrder;
    }

    public void setFinishOrder(List<EntrustStock> finishOrder) {
        this.finishOrder = finishOrder;
    }


    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getMarketValueCommon() {
        return marketValueCommon;
    }

    public void setMarketValueCommon(String marketValueCommon) {
        this.marketValueCommon = marketValueCommon;
    }

    public String getMarketValueShort() {
        return marketValueShort;
    }

    public void setMarketValueShort(String marketValueShort) {
        this.marketValueShort = marketValueShort;
    }

    /**
     * amount is text like the other figures and is never parsed here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the IM field, null until set.
     */
    public String getIM() {
        return IM;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    public String getBuyingPower() {
        return buyingPower;
    }

    public void setBuyingPower(String buyingPower) {
        this.buyingPower = buyingPower;
    }

    public String getExcessLiquidity() {
        return excessLiquidity;
    }

    public void setExcessLiquidity(String excessLiquidity) {
        this.excessLiquidity = excessLiquidity;
    }

    /**
     * Returns the MM field, null until set.
     */
    public String getMM() {
        return MM;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public String getCanWithDraw() {
        return canWithDraw;
    }

    public void setCanWithDraw(String canWithDraw) {
        this.canWithDraw = canWithDraw;
    }

    public String getNetValue() {
        return netValue;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public String getAvailableFund() {
        return availableFund;
    }

    public void setAvailableFund(String availableFund) {
        this.availableFund = availableFund;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getLoanamt() {
        return loanamt;
    }

    public void setLoanamt(String loanamt) {
        this.loanamt = loanamt;
    }

    public String getAvailableValue() {
        return availableValue;
    }

    public void setAvailableValue(String availableValue) {
        this.availableValue = availableValue;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalProfitRate() {
        return totalProfitRate;
    }

    public void setTotalProfitRate(String totalProfitRate) {
        this.totalProfitRate = totalProfitRate;
    }

    public String getDayProfit() {
        return dayProfit;
    }

    public void setDayProfit(String dayProfit) {
        this.dayProfit = dayProfit;
    }

    public String getDayProfitPercent() {
        return dayProfitPercent;
    }

    public void setDayProfitPercent(String dayProfitPercent) {
        this.dayProfitPercent = dayProfitPercent;
    }

    public String getIpoMoney() {
        return ipoMoney;
    }

    public void setIpoMoney(String ipoMoney) {
        this.ipoMoney = ipoMoney;
    }

    public String getBuyProwerTip() {
        return buyProwerTip;
    }

    public void setBuyProwerTip(String buyProwerTip) {
        this.buyProwerTip = buyProwerTip;
    }

    public String getLiquidityTip() {
        return liquidityTip;
    }

    public void setLiquidityTip(String liquidityTip) {
        this.liquidityTip = liquidityTip;
    }

    /**
     * Returns the state code as a String, null when never set.
     */
    public String getAccountStateType() {
        return accountStateType;
    }

    public void setAccountStateType(String accountStateType) {
        this.accountStateType = accountStateType;
    }

    public String getAccountStateName() {
        return accountStateName;
    }

    public void setAccountStateName(String accountStateName) {
        this.accountStateName = accountStateName;
    }

    public String getAccountStateUrl() {
        return accountStateUrl;
    }

    public void setAccountStateUrl(String accountStateUrl) {
        this.accountStateUrl = accountStateUrl;
    }

    public String getCloseTitle() {
        return closeTitle;
    }

    public void setCloseTitle(String closeTitle) {
        this.closeTitle = closeTitle;
    }

    public String getClosemsg() {
        return closemsg;
    }

    public void setClosemsg(String closemsg) {
        this.closemsg = closemsg;
    }

    public String getUserTip() {
        return userTip;
    }

    public void setUserTip(String userTip) {
        this.userTip = userTip;
    }

    public String getUserTipUrl() {
        return userTipUrl;
    }

    public void setUserTipUrl(String userTipUrl) {
        this.userTipUrl = userTipUrl;
    }

    /**
     * Returns 0 when no count has been stored.
     */
    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public String getAccountDetailsUrl() {
        return accountDetailsUrl;
    }

    public void setAccountDetailsUrl(String accountDetailsUrl) {
        this.accountDetailsUrl = accountDetailsUrl;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getAssetExplainUrl() {
        return assetExplainUrl;
    }

    public void setAssetExplainUrl(String assetExplainUrl) {
        this.assetExplainUrl = assetExplainUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSafeLeveUrl() {
        return safeLeveUrl;
    }

    public void setSafeLeveUrl(String safeLeveUrl) {
        this.safeLeveUrl = safeLeveUrl;
    }

    /**
     * Returns the stored list, which starts empty.
     */
    public List<AssetBottomData> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<AssetBottomData> assetList) {
        this.assetList = assetList;
    }

    public String getFundStatusUrl() {
        return fundStatusUrl;
    }

    public void setFundStatusUrl(String fundStatusUrl) {
        this.fundStatusUrl = fundStatusUrl;
    }

    /**
     * Returns the live accessList.
     */
    public List<AccessData> getAccessList() {
        return accessList;
    }

    public void setAccessList(List<AccessData> accessList) {
        this.accessList = accessList;
    }

    /**
     * Returns "" until a setter changes it.
     */
    public String getTipUrl() {
        return tipUrl;
    }

    public void setTipUrl(String tipUrl) {
        this.tipUrl = tipUrl;
    }

    /**
     * Returns 0.0 if no rate has been stored.
     */
    public double getUsdToCny() {
        return usdToCny;
    }

    public void setUsdToCny(double usdToCny) {
        this.usdToCny = usdToCny;
    }

    /**
     * Same default as the other rate: 0.0 until set.
     */
    public double getUsdToHkd() {
        return usdToHkd;
    }

    public void setUsdToHkd(double usdToHkd) {
        this.usdToHkd = usdToHkd;
    }

    /**
     * Returns 0 when never set, like the other counters.
     */
    public int getExecutedOrdCount() {
        return executedOrdCount;
    }

    public void setExecutedOrdCount(int executedOrdCount) {
        this.executedOrdCount = executedOrdCount;
    }

    /**
     * Returns 0 when the level was never stored.
     */
    public int getSafeAccountLevel() {
        return safeAccountLevel;
    }

    public void setSafeAccountLevel(int safeAccountLevel) {
        this.safeAccountLevel = safeAccountLevel;
    }

    public String getSafeAccountWarnText() {
        return safeAccountWarnText;
    }

    public void setSafeAccountWarnText(String safeAccountWarnText) {
        this.safeAccountWarnText = safeAccountWarnText;
    }

    public int getConditionOrderListCount() {
        return conditionOrderListCount;
    }

    public void setConditionOrderListCount(int conditionOrderListCount) {
        this.conditionOrderListCount = conditionOrderListCount;
    }

    public int getHisTradeCount() {
        return hisTradeCount;
    }

    public void setHisTradeCount(int hisTradeCount) {
        this.hisTradeCount = hisTradeCount;
    }

    /**
     * Defaults to "" rather than null.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns "" unless a setter stored another string or null.
     */
    public String getIsFirstTrade() {
        return isFirstTrade;
    }

    public void setIsFirstTrade(String isFirstTrade) {
        this.isFirstTrade = isFirstTrade;
    }

    public String getTitle11() {
        return title11;
    }

    public void setTitle11(String title11) {
        this.title11 = title11;
    }

    public String getTitle12() {
        return title12;
    }

    public void setTitle12(String title12) {
        this.title12 = title12;
    }

    public String getTitle13() {
        return title13;
    }

    public void setTitle13(String title13) {
        this.title13 = title13;
    }

    public String getTitle21() {
        return title21;
    }

    public void setTitle21(String title21) {
        this.title21 = title21;
    }

    public String getTitle22() {
        return title22;
    }

    public void setTitle22(String title22) {
        this.title22 = title22;
    }

    public String getTitle23() {
        return title23;
    }

    public void setTitle23(String title23) {
        this.title23 = title23;
    }

    public String getTitle31() {
        return title31;
    }

    public void setTitle31(String title31) {
        this.title31 = title31;
    }

    public String getTitle32() {
        return title32;
    }

    public void setTitle32(String title32) {
        this.title32 = title32;
    }

    public String getTitle33() {
        return title33;
    }

    public void setTitle33(String title33) {
        this.title33 = title33;
    }

    public String getValue11() {
        return value11;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public String getValue12() {
        return value12;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public String getValue13() {
        return value13;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public String getValue21() {
        return value21;
    }

    public void setValue21(String value21) {
        this.value21 = value21;
    }

    public String getValue22() {
        return value22;
    }

    public void setValue22(String value22) {
        this.value22 = value22;
    }

    public String getValue23() {
        return value23;
    }

    public void setValue23(String value23) {
        this.value23 = value23;
    }

    public String getValue31() {
        return value31;
    }

    public void setValue31(String value31) {
        this.value31 = value31;
    }

    public String getValue32() {
        return value32;
    }

    public void setValue32(String value32) {
        this.value32 = value32;
    }

    public String getValue33() {
        return value33;
    }

    public void setValue33(String value33) {
        this.value33 = value33;
    }

    /**
     * May return null, since ad has no initializer.
     */
    public List<ADData> getAd() {
        return ad;
    }

    /**
     * Stores the caller's list, or null, as given.
     */
    public void setAd(List<ADData> ad) {
        this.ad = ad;
    }

    /**
     * Builds one line of the form ForeignAccountAllData{name='value', ...}: String fields are
     * wrapped in single quotes, ints and lists are not, nulls print as null, and each list prints
     * through its own toString, so large lists make long output. Only the names written here show
     * up; prefCost, dayProfit, ipoMoney, finishOrder, dlpOrder, ad, assetList, the two rates,
     * safeAccountLevel and the dlp totals and counts are among those that do not appear.
     */
    @Override
    public String toString() {
        return "ForeignAccountAllData{" +
                "brokerName='" + brokerName + '\'' +
                ", fundAccount='" + fundAccount + '\'' +
                ", currency='" + currency + '\'' +
                ", totalValue='" + totalValue + '\'' +
                ", marketValue='" + marketValue + '\'' +
                ", marketValueCommon='" + marketValueCommon + '\'' +
                ", marketValueShort='" + marketValueShort + '\'' +
                ", amount='" + amount + '\'' +
                ", IM='" + IM + '\'' +
                ", buyingPower='" + buyingPower + '\'' +
                ", excessLiquidity='" + excessLiquidity + '\'' +
                ", MM='" + MM + '\'' +
                ", canWithDraw='" + canWithDraw + '\'' +
                ", netValue='" + netValue + '\'' +
                ", availableFund='" + availableFund + '\'' +
                ", interest='" + interest + '\'' +
                ", moneytype='" + moneytype + '\'' +
                ", loanamt='" + loanamt + '\'' +
                ", availableValue='" + availableValue + '\'' +
                ", todayProfit='" + todayProfit + '\'' +
                ", totalProfit='" + totalProfit + '\'' +
                ", totalProfitRate='" + totalProfitRate + '\'' +
                ", buyProwerTip='" + buyProwerTip + '\'' +
                ", liquidityTip='" + liquidityTip + '\'' +
                ", accountStateType='" + accountStateType + '\'' +
                ", accountStateName='" + accountStateName + '\'' +
                ", accountStateUrl='" + accountStateUrl + '\'' +
                ", closeTitle='" + closeTitle + '\'' +
                ", userTip='" + userTip + '\'' +
                ", userTipUrl='" + userTipUrl + '\'' +
                ", historyCount=" + historyCount +
                ", accountDetailsUrl='" + accountDetailsUrl + '\'' +
                ", groupTitle='" + groupTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", safeLeveUrl='" + safeLeveUrl + '\'' +
                ", fundStatusUrl='" + fundStatusUrl + '\'' +
                ", entrustList=" + entrustList +
                ", positionList=" + positionList +
                ", conditionList=" + conditionList +
                ", dlplist=" + dlplist +
                ", historyList=" + historyList +
                ", accessList=" + accessList +
                ", tipUrl='" + tipUrl + '\'' +
                ", text='" + text + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isFirstTrade='" + isFirstTrade + '\'' +
                ", closemsg='" + closemsg + '\'' +
                ", title11='" + title11 + '\'' +
                ", title12='" + title12 + '\'' +
                ", title13='" + title13 + '\'' +
                ", title21='" + title21 + '\'' +
                ", title22='" + title22 + '\'' +
                ", title23='" + title23 + '\'' +
                ", title31='" + title31 + '\'' +
                ", title32='" + title32 + '\'' +
                ", title33='" + title33 + '\'' +
                ", value11='" + value11 + '\'' +
                ", value12='" + value12 + '\'' +
                ", value13='" + value13 + '\'' +
                ", value21='" + value21 + '\'' +
                ", value22='" + value22 + '\'' +
                ", value23='" + value23 + '\'' +
                ", value31='" + value31 + '\'' +
                ", value32='" + value32 + '\'' +
                ", value33='" + value33 + '\'' +
                ", conditionOrderListCount=" + conditionOrderListCount +
                '}';
    }

    /**
     * A static nested holder with five public String fields and no accessors; it can be created
     * without an enclosing ForeignAccountAllData, and each field is null until assigned.
     */
    public static class ADData {

        /**
         * Read and written directly as fields, since no getters or setters exist for them.
         */
        public String jumpcontent;
        public String icontext;
        public String jumptype;
        public String jumpurl;
        public String buttontext;
    }

}
