/*
 * Holds one stock position read from JSON by Gson, where alternate keys let both capitalised and
 * lower-camel names fill the same field. Besides plain accessors, it shows the position to share
 * and day-trade views through AbsShareDayTradeEntity, mapping each interface call onto a field. It
 * also feeds a multi-type list through MultiItemEntity's getItemType. Some interface answers are
 * fixed constants: no DLP entry, no leverage, not historical and no trade time. Others come from
 * ShareTradeDefaultsKt helpers that receive this object. Prices, incomes and yields all stay
 * strings; nothing here parses them or does arithmetic on them.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

/**
 * 持仓股票Model类
 */

public class PositionStock extends TradeStock implements AbsShareDayTradeEntity, MultiItemEntity {
    /**
     * Gson reads either StockCode or stockCode into this field; alternates apply only when
     * parsing, and serialising writes the value name. The same holds for every other field that
     * declares alternates.
     */
    @SerializedName(value = "StockCode", alternate = {"stockCode"})
    private String stockCode; // 持仓股票代码
    @SerializedName("StockName")
    private String stockName; // StockName是股票名称
    @SerializedName(value = "AccountID", alternate = {"accountId"})
    private String accountId; // AccountID是账号
    @SerializedName("FirstTradingTime")
    private String firstTradingTime; // FirstTradingTime是首次交易日期
    @SerializedName("FloatIncome")
    private String floatIncome; // FloatIncome是浮动盈利
    @SerializedName("FloatYield")
    private String floatYield; // FloatYield是浮动的盈亏比例
    @SerializedName("InnerCode")
    private String innerCode; // InnerCode是股票的InnerCode
    @SerializedName(value = "BtnText", alternate = {"btnText"})
    private String btnText; // btnText是按钮提示文字
    /**
     * Here lower-case canshort is the primary key and canShort the alternate; the raw string is
     * read only through its getter.
     */
    @SerializedName(value = "canshort", alternate = {"canShort"})
    private String canShort; // canShort是是否允许卖空
    @SerializedName(value = "ActionAmount", alternate = {"actionAmount"})
    private String actionAmount;
    @SerializedName("LastTradingTime")
    private String lastTradingTime; // LastTradingTime是最后交易日期
    @SerializedName("ListID")
    private String listId; // ListID是统计序号
    @SerializedName("PlanID")
    private String planID; // PlanID是计划id
    @SerializedName("PlanInfo")
    private String planInfo; // PlanInfo是计划描述
    @SerializedName("Market")
    private String stockMarket; // Market是股票市场
    @SerializedName("MarketTotalPrice")
    private String marketTotalPrice; // MarketTotalPrice是交易总价
    /**
     * The JSON key UnitPrice lands in perStockCost, which costASDT returns, so the key and the
     * field name differ.
     */
    @SerializedName("UnitPrice")
    private String perStockCost; // UnitPrice是每股成本
    /**
     * The JSON key NowUnitPrice fills newPrice, which is the value currentPriceASDT reports.
     */
    @SerializedName("NowUnitPrice")
    private String newPrice; // NowUnitPrice是最新价
    /**
     * Has no annotation and is not the field bound to NowUnitPrice; no interface method reads it,
     * so setting it does not change the reported current price.
     */
    private String nowUnitPrice;
    @SerializedName("UserID")
    private String userId; // UserID用户Id
    @SerializedName("TotalPrice")
    private String totalPrice; // TotalPrice参考市值
    @SerializedName("TodaySellAmount")
    private String todaySellAmount; // TodaySellAmount是今日卖出的股票数量
    @SerializedName("CourseID")
    private String courseID; // CourseID课程ID
    @SerializedName(value = "CourseType", alternate = {"courseType"})
    private String courseType; // CourseType课程Type
    /**
     * updownFlag, isshort and beforetradingstatus carry no annotation, so Gson binds them by their
     * own field names.
     */
    private String updownFlag; // 涨跌标识
    /**
     * Starts as "0", so an instance never given a flag reads as not short in both isShort and
     * isShortASDT.
     */
    private String isshort = "0"; // 是否是沽空，"1"为沽空
    private String beforetradingstatus;
    @SerializedName("isDelay")
    private String isDelay; // 是否是延时行情
    @SerializedName("ContestId")
    private String contestId; // 比赛id
    @SerializedName("ContestName")
    private String contestName; //比赛name

    /**
     * No method in this class reads or writes these two flags; code outside the class owns them.
     */
    public boolean isFirstPosition; // 是否是第一条数据
    public boolean isLastPosition; // 是否是最后一条数据

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }
    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getContestName() {
        return contestName;
    }


    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }


    /**
     * Separate from the trade item type set in the constructor; stays 0 until setItemType is
     * called, and getItemType returns it.
     */
    private int itemType;
    private boolean isShow; // 是否是显示的数据
    private String marketType; // 市场类型

    /**
     * Gson uses this no-argument constructor, so parsed and hand-built instances alike get trade
     * item type 1001 through the inherited setter before any field is filled.
     */
    public PositionStock() {
        setTradeItemType(1001);
    }


    public String getUpdownFlag() {
        return updownFlag;
    }

    public void setUpdownFlag(String updownFlag) {
        this.updownFlag = updownFlag;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getIsDelay() {
        return isDelay;
    }

    public void setIsDelay(String isDelay) {
        this.isDelay = isDelay;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFirstTradingTime() {
        return firstTradingTime;
    }

    public void setFirstTradingTime(String firstTradingTime) {
        this.firstTradingTime = firstTradingTime;
    }

    public String getFloatIncome() {
        return floatIncome;
    }

    public void setFloatIncome(String floatIncome) {
        this.floatIncome = floatIncome;
    }

    public String getFloatYield() {
        return floatYield;
    }

    public void setFloatYield(String floatYield) {
        this.floatYield = floatYield;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getActionAmount() {
        return actionAmount;
    }

    public void setActionAmount(String actionAmount) {
        this.actionAmount = actionAmount;
    }

    public String getLastTradingTime() {
        return lastTradingTime;
    }

    public void setLastTradingTime(String lastTradingTime) {
        this.lastTradingTime = lastTradingTime;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }
    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }
    public String getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(String planInfo) {
        this.planInfo = planInfo;
    }
    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getMarketTotalPrice() {
        return marketTotalPrice;
    }

    public void setMarketTotalPrice(String marketTotalPrice) {
        this.marketTotalPrice = marketTotalPrice;
    }

    public String getPerStockCost() {
        return perStockCost;
    }

    public void setPerStockCost(String perStockCost) {
        this.perStockCost = perStockCost;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getNowUnitPrice() {
        return nowUnitPrice;
    }

    public void setNowUnitPrice(String nowUnitPrice) {
        this.nowUnitPrice = nowUnitPrice;
    }

    public String getTodaySellAmount() {
        return todaySellAmount;
    }

    public void setTodaySellAmount(String todaySellAmount) {
        this.todaySellAmount = todaySellAmount;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getCanShort() {
        return canShort;
    }

    public void setCanShort(String canShort) {
        this.canShort = canShort;
    }

    /**
     * True only when the flag is exactly "1"; any other string, such as the default "0", gives
     * false. Returns a boxed Boolean, unlike the primitive from isShortASDT.
     */
    public Boolean isShort() {
        return isshort.equals("1");
    }

    /**
     * The only writer of isshort, so it drives both isShort and isShortASDT.
     */
    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * shareTitle, titleTypeASDT, dlpValueASDT, isFuturesASDT, transIdASDT and
     * isSevenDayHidingShareASDT pass this object to ShareTradeDefaultsKt helpers instead of
     * reading fields, so their results depend on those helpers.
     */
    @Override
    public String shareTitle() {
        return ShareTradeDefaultsKt.getDefaultTitle(this);
    }

    @Override
    public int titleTypeASDT() {
        return ShareTradeDefaultsKt.getDefaultOrder(this);
    }

    /**
     * The field-backed interface answers map as follows: code and name directly, current price
     * from newPrice, cost from perStockCost, inner code directly, market from stockMarket, income
     * from floatIncome and income rate from floatYield. Each returns the raw string, possibly
     * null.
     */
    @Override
    public String stockCodeASDT() {
        return stockCode;
    }

    @Override
    public String stockNameASDT() {
        return stockName;
    }

    @Override
    public String currentPriceASDT() {
        return newPrice;
    }

    @Override
    public String costASDT() {
        return perStockCost;
    }

    @Override
    public String innerCodeASDT() {
        return innerCode;
    }

    @Override
    public String marketASDT() {
        return stockMarket;
    }

    /**
     * Always false, whatever the parsed fields hold.
     */
    @Override
    public boolean isDlpASDT() {
        return false;
    }

    @Override
    public int dlpValueASDT() {
        return ShareTradeDefaultsKt.getDefaultIndex(this);
    }

    @Override
    public boolean isFuturesASDT() {
        return ShareTradeDefaultsKt.isDefaultEnabled(this);
    }

    /**
     * Always null; this class holds no leverage value.
     */
    @Override
    public String leverageMultipleASDT() {
        return null;
    }

    /**
     * Because equals is called on the "1" literal, a null flag yields false rather than an
     * exception.
     */
    @Override
    public boolean isShortASDT() {
        return "1".equals(isshort);
    }

    @Override
    public String incomeASDT() {
        return floatIncome;
    }

    @Override
    public String incomeRateASDT() {
        return floatYield;
    }

    @Override
    public String transIdASDT() {
        return ShareTradeDefaultsKt.getDefaultSubtitle(this);
    }

    /**
     * Always false, regardless of the position's data.
     */
    @Override
    public boolean isHistoryPositionASDT() {
        return false;
    }

    /**
     * Always null; firstTradingTime and lastTradingTime are not used as the trade time.
     */
    @Override
    public String tradeTimeASDT() {
        return null;
    }

    @Override
    public boolean isSevenDayHidingShareASDT() {
        return ShareTradeDefaultsKt.isDefaultHidden(this);
    }
}
