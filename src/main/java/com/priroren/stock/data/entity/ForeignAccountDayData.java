/*
 * Holds one day's snapshot of a foreign-market trading account as plain data: account-level
 * totals, two exchange rates, counts, two button configurations, and the day's orders and
 * positions as lists of nested beans. There is no logic beyond getters and setters. When Gson
 * reads it, each field's name is its JSON key, and @SerializedName is used only where the key's
 * case differs. OrderListBean and PositionListBean both extend TradeStock and set an item type of
 * 0 or 1 in their constructors. PositionListBean also implements AbsShareDayTradeEntity, answering
 * that interface from its own fields, from ShareTradeDefaultsKt helpers or from fixed values.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * Account-level container whose other fields come from TradeForeignBasicData. Money and percentage
 * totals are kept as strings exactly as received, so callers must parse them before doing
 * arithmetic. A missing key leaves a String null and an int or double at zero.
 */
public class ForeignAccountDayData extends TradeForeignBasicData {
    /**
     * Has no initializer, so it is null, not an empty list, when the payload carries no orderList
     * key; check for null before iterating.
     */
    private List<OrderListBean> orderList;
    /**
     * Same as orderList: null until it is set or parsed from a positionList key.
     */
    private List<PositionListBean> positionList;
    private String dlptotalProfit;//doLessPrice当日合计盈亏
    private String dlptotalprofitPercent;//doLessPrice当日盈亏百分比
    private String dlptotalSureMoney;//doLessPrice现金
    /**
     * HKMarketStepCount and USMarketPercent start with capitals, and Gson matches names
     * case-sensitively, so the JSON keys must use exactly this case.
     */
    private String HKMarketStepCount;//当日港股点差次数剩余
    private String USMarketPercent;//当日美股点差系数

    private String af;

    /**
     * Both rates are primitive doubles with no initializer, so they read 0.0 until set. A
     * conversion that multiplies by an unset rate quietly gives 0 rather than failing.
     */
    private double hktous; // 当前港币对美元汇率
    private double hktocn; // 当前港币对人民币汇率

    public double getHktous() {
        return hktous;
    }

    public void setHktous(double hktous) {
        this.hktous = hktous;
    }

    public double getHktocn() {
        return hktocn;
    }

    public void setHktocn(double hktocn) {
        this.hktocn = hktocn;
    }

    /**
     * Declared after the rate accessors, which affects neither Java nor Gson binding. These counts
     * and identifiers are ints that default to 0 when absent, so a real 0 cannot be told apart
     * from a missing value.
     */
    private int fundAccount;//DLP的资金账号
    private int version;//版本号
    private int packType;
    private String update;
    private int dlpPosCount;//持仓数量
    private int dlpOrderCount;//今日委托数量
    private int dlpHisPosCount;//七日内强制平仓数量
    /**
     * There are two button slots with the same four string attributes each. btn1jump and btn2jump
     * use a lower-case j, which their accessors keep, so the JSON keys must too.
     */
    private String btn1Img;
    private String btn1Type;
    private String btn1Name;
    private String btn1jump;
    private String btn2Img;
    private String btn2Type;
    private String btn2Name;
    private String btn2jump;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through getOrderList.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public List<PositionListBean> getPositionList() {
        return positionList;
    }

    /**
     * Stores the reference as given, like setOrderList, with no copy and no null check.
     */
    public void setPositionList(List<PositionListBean> positionList) {
        this.positionList = positionList;
    }

    public String getDlptotalProfit() {
        return dlptotalProfit;
    }

    public void setDlptotalProfit(String dlptotalProfit) {
        this.dlptotalProfit = dlptotalProfit;
    }

    public String getDlptotalprofitPercent() {
        return dlptotalprofitPercent;
    }

    public void setDlptotalprofitPercent(String dlptotalprofitPercent) {
        this.dlptotalprofitPercent = dlptotalprofitPercent;
    }

    public String getDlptotalSureMoney() {
        return dlptotalSureMoney;
    }

    public void setDlptotalSureMoney(String dlptotalSureMoney) {
        this.dlptotalSureMoney = dlptotalSureMoney;
    }

    public String getHKMarketStepCount() {
        return HKMarketStepCount;
    }

    public void setHKMarketStepCount(String HKMarketStepCount) {
        this.HKMarketStepCount = HKMarketStepCount;
    }

    public String getUSMarketPercent() {
        return USMarketPercent;
    }

    public void setUSMarketPercent(String USMarketPercent) {
        this.USMarketPercent = USMarketPercent;
    }

    public String getAf() {
        return af;
    }

    public void setAf(String af) {
        this.af = af;
    }

    public int getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(int fundAccount) {
        this.fundAccount = fundAccount;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPackType() {
        return packType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getDlpPosCount() {
        return dlpPosCount;
    }

    public void setDlpPosCount(int dlpPosCount) {
        this.dlpPosCount = dlpPosCount;
    }

    public int getDlpOrderCount() {
        return dlpOrderCount;
    }

    public void setDlpOrderCount(int dlpOrderCount) {
        this.dlpOrderCount = dlpOrderCount;
    }

    public int getDlpHisPosCount() {
        return dlpHisPosCount;
    }

    public void setDlpHisPosCount(int dlpHisPosCount) {
        this.dlpHisPosCount = dlpHisPosCount;
    }

    public String getBtn1Img() {
        return btn1Img;
    }

    public void setBtn1Img(String btn1Img) {
        this.btn1Img = btn1Img;
    }

    public String getBtn1Type() {
        return btn1Type;
    }

    public void setBtn1Type(String btn1Type) {
        this.btn1Type = btn1Type;
    }

    public String getBtn1Name() {
        return btn1Name;
    }

    public void setBtn1Name(String btn1Name) {
        this.btn1Name = btn1Name;
    }

    public String getBtn1jump() {
        return btn1jump;
    }

    public void setBtn1jump(String btn1jump) {
        this.btn1jump = btn1jump;
    }

    public String getBtn2Img() {
        return btn2Img;
    }

    public void setBtn2Img(String btn2Img) {
        this.btn2Img = btn2Img;
    }

    public String getBtn2Type() {
        return btn2Type;
    }

    public void setBtn2Type(String btn2Type) {
        this.btn2Type = btn2Type;
    }

    public String getBtn2Name() {
        return btn2Name;
    }

    public void setBtn2Name(String btn2Name) {
        this.btn2Name = btn2Name;
    }

    public String getBtn2jump() {
        return btn2jump;
    }

    public void setBtn2jump(String btn2jump) {
        this.btn2jump = btn2jump;
    }

    /**
     * One order row, built on TradeStock state. Almost every value is a string. Its innerCode is
     * an int, while PositionListBean's innerCode is a String, so code that moves a code between
     * the two kinds must convert it.
     */
    public static class OrderListBean extends TradeStock {
        private int beforetradingstatus;
        private String bsName;
        private String bsType;
        private String canCancel;
        private String clOrdID;
        private String detailedMarket;
        private String dlpbsName;
        private String execPrice;
        private String filled;
        private int innerCode;
        private String isdlp;//是否是dlp
        /**
         * Here isshort is a string, whereas PositionListBean keeps isshort as an int and compares
         * it to 1.
         */
        private String isshort;//是否是沽空
        private String lastPrice;//最新价
        private String market;
        private String note;
        private String orderNo;
        /**
         * orderStatus, statusName, State and StateText are four separate keys, and nothing in this
         * class keeps them consistent with one another.
         */
        private String orderStatus;
        private String orderTime;
        private String orderTimeRaw;
        private String orderType;
        private String price;
        private String quantity;//委托数量
        /**
         * 委托状态
         */
        @SerializedName("State")
        private String state;
        /**
         * The payload sends State and StateText with capitals. These annotations map them onto
         * lower-case fields, so removing them would leave both fields null after Gson parsing.
         */
        @SerializedName("StateText")
        private String stateText;
        private String statusName;
        private String stockName;
        private String symbol;

        /**
         * Gson uses a no-argument constructor when one exists, so beans built from JSON also get
         * item type 0. PositionListBean sets 1, and that value is what tells the two kinds apart
         * through the inherited item type.
         */
        public OrderListBean() {
            setTradeItemType(0);
        }

        public int getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public void setBeforetradingstatus(int beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public String getBsName() {
            return bsName;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getCanCancel() {
            return canCancel;
        }

        public void setCanCancel(String canCancel) {
            this.canCancel = canCancel;
        }

        public String getClOrdID() {
            return clOrdID;
        }

        public void setClOrdID(String clOrdID) {
            this.clOrdID = clOrdID;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getDlpbsName() {
            return dlpbsName;
        }

        public void setDlpbsName(String dlpbsName) {
            this.dlpbsName = dlpbsName;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public String getFilled() {
            return filled;
        }

        public void setFilled(String filled) {
            this.filled = filled;
        }

        /**
         * An int, so an absent innerCode key reads as 0.
         */
        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getIsdlp() {
            return isdlp;
        }

        public void setIsdlp(String isdlp) {
            this.isdlp = isdlp;
        }

        public String getIsshort() {
            return isshort;
        }

        public void setIsshort(String isshort) {
            this.isshort = isshort;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderTimeRaw() {
            return orderTimeRaw;
        }

        public void setOrderTimeRaw(String orderTimeRaw) {
            this.orderTimeRaw = orderTimeRaw;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * Holds the value of the JSON key State, mapped by the annotation on the field.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateText() {
            return stateText;
        }

        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * One open position. Besides its plain fields, it implements AbsShareDayTradeEntity so it can
     * be passed to code that expects that interface. Some interface methods read fields here, some
     * delegate to ShareTradeDefaultsKt, and three return fixed values.
     */
    public static class PositionListBean extends TradeStock implements
            AbsShareDayTradeEntity{
        private String updatemsg;
        private String lastPrice;//最新价
        /**
         * deadPrice and deadPriceTxt are set independently; neither one is derived from the other
         * here.
         */
        private String deadPriceTxt;
        /**
         * No check here keeps lossprice between minLossPrice and maxLossPrice; all three are
         * stored as received.
         */
        private String lossrate;
        private String lossprice;
        private String stockCode;
        private String earnCloseOrdType;
        private String deadPrice;
        private String detailedMarket;
        private String lossCloseOrdType;
        private String available;
        private String maxLossPrice;
        /**
         * updownrate is the value that incomeRateASDT reports; profitPercent and earnrate are
         * separate fields and are not consulted by it.
         */
        private String updownrate;
        private String minLossPrice;
        private String updown;
        private String quantity;
        private String Leverage;//杠杆
        private String market;
        private String stockName;
        private String symbol;
        /**
         * DayOrderID and OpenOrdNo start with capitals, so their JSON keys must too; both read 0
         * when absent.
         */
        private int DayOrderID;
        private int OpenOrdNo;
        /**
         * isshort (int) and IsShort (String) are distinct fields and distinct JSON keys, because
         * Java and Gson match names case-sensitively. Only the int drives isShortASDT.
         */
        private int isshort;
        private String marketValue;
        private String cost;//成本
        private String sourceLossRate;
        private String SureMoney;
        private String profitPercent;
        private String earnprice;
        private String priceStep;
        private String profit;
        private String bsType;
        /**
         * primecost is separate from cost, and costASDT reports cost only.
         */
        private String primecost;
        private String bsname;
        private String innerCode;
        private String btntitlemodify;
        private String btntitleclose;
        private String countdown;
        private String OpenPrice;
        private String IsShort;//short long
        private String IsShortName;
        private String earnrate;

        /**
         * A number of seconds stored beside a ready-made text. Nothing here derives one from the
         * other, so both must be supplied.
         */
        private int NearestCloseSeconds;
        private String NearestCloseTxt;

        /**
         * This override and the next six pass the bean to top-level helpers compiled into
         * ShareTradeDefaultsKt and return their result unchanged; whatever they compute is decided
         * there, not here.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * A fixed true: every instance reports itself as DLP, whatever its fields hold.
         */
        @Override
        public boolean isDlpASDT() {
            return true;
        }

        /**
         * A fixed false for every instance; no field is consulted.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

        /**
         * Returns null for every position, so callers of the interface must handle a null trade
         * time.
         */
        @Override
        public String tradeTimeASDT() {
            return null;
        }

        /**
         * A pair of strings, selected and value. The loss and earn lists below are typed as
         * ArrayValueSelectedData, not as this class.
         */
        public static class ArrayLossBean {
            private String selected;
            private String value;

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Sets item type 1, in contrast to the 0 set by OrderListBean. As with orders, Gson runs
         * this constructor when it builds the bean.
         */
        public PositionListBean() {
            setTradeItemType(1);
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        /**
         * The capitalised field needs no "this." because the parameter name differs from it in
         * case.
         */
        public void setOpenPrice(String openPrice) {
            OpenPrice = openPrice;
        }

        public String getIsShort() {
            return IsShort;
        }

        public void setIsShort(String isShort) {
            // Writes only the String IsShort; the int isshort, which isShortASDT reads, is left
            // unchanged.
            IsShort = isShort;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getLossrate() {
            return lossrate;
        }

        public void setLossrate(String lossrate) {
            this.lossrate = lossrate;
        }

        public String getLossprice() {
            return lossprice;
        }

        public void setLossprice(String lossprice) {
            this.lossprice = lossprice;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getEarnCloseOrdType() {
            return earnCloseOrdType;
        }

        public void setEarnCloseOrdType(String earnCloseOrdType) {
            this.earnCloseOrdType = earnCloseOrdType;
        }

        public String getDeadPrice() {
            return deadPrice;
        }

        public void setDeadPrice(String deadPrice) {
            this.deadPrice = deadPrice;
        }

        public String getLossCloseOrdType() {
            return lossCloseOrdType;
        }

        public void setLossCloseOrdType(String lossCloseOrdType) {
            this.lossCloseOrdType = lossCloseOrdType;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getMaxLossPrice() {
            return maxLossPrice;
        }

        public void setMaxLossPrice(String maxLossPrice) {
            this.maxLossPrice = maxLossPrice;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public String getMinLossPrice() {
            return minLossPrice;
        }

        public void setMinLossPrice(String minLossPrice) {
            this.minLossPrice = minLossPrice;
        }

        public String getUpdown() {
            return updown;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getLeverage() {
            return Leverage;
        }

        /**
         * Also feeds leverageMultipleASDT, which reads leverage through this class's getter.
         */
        public void setLeverage(String leverage) {
            Leverage = leverage;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getDayOrderID() {
            return DayOrderID;
        }

        public void setDayOrderID(int dayOrderID) {
            DayOrderID = dayOrderID;
        }

        public int getOpenOrdNo() {
            return OpenOrdNo;
        }

        public void setOpenOrdNo(int openOrdNo) {
            OpenOrdNo = openOrdNo;
        }

        /**
         * Sets the int that isShortASDT compares to 1.
         */
        public void setIsshort(int isshort) {
            this.isshort = isshort;
        }

        public int getIsshort() {
            return this.isshort;
        }

        /**
         * True only when isshort is exactly 1. For example, 1 gives true, while 0, 2 or an absent
         * key (read as 0) give false. The IsShort string plays no part.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == this.isshort;
        }

        public String getIsShortName() {
            return IsShortName;
        }

        public void setIsShortName(String isShortName) {
            IsShortName = isShortName;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getSourceLossRate() {
            return sourceLossRate;
        }

        public void setSourceLossRate(String sourceLossRate) {
            this.sourceLossRate = sourceLossRate;
        }

        public String getSureMoney() {
            return SureMoney;
        }

        public void setSureMoney(String sureMoney) {
            SureMoney = sureMoney;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getEarnprice() {
            return earnprice;
        }

        public void setEarnprice(String earnprice) {
            this.earnprice = earnprice;
        }


        public String getPriceStep() {
            return priceStep;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }


        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }


        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getPrimecost() {
            return primecost;
        }

        public void setPrimecost(String primecost) {
            this.primecost = primecost;
        }


        public String getInnerCode() {
            return innerCode;
        }

        /**
         * Takes a String, unlike OrderListBean.setInnerCode, which takes an int.
         */
        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getBtntitlemodify() {
            return btntitlemodify;
        }

        public void setBtntitlemodify(String btntitlemodify) {
            this.btntitlemodify = btntitlemodify;
        }

        public String getBtntitleclose() {
            return btntitleclose;
        }

        public void setBtntitleclose(String btntitleclose) {
            this.btntitleclose = btntitleclose;
        }

        public String getDetailedMarket() {
            return this.detailedMarket;
        }

        /**
         * Stores its argument in detailedMarket. The parameter name differs from the field, but
         * nothing else is done with it.
         */
        public void setDetailedMarket(String marketZh) {
            this.detailedMarket = marketZh;
        }

        public String getUpdatemsg() {
            return updatemsg;
        }

        public void setUpdatemsg(String updatemsg) {
            this.updatemsg = updatemsg;
        }

        public String getDeadPriceTxt() {
            return deadPriceTxt;
        }

        public void setDeadPriceTxt(String deadPriceTxt) {
            this.deadPriceTxt = deadPriceTxt;
        }

        /**
         * The accessors are named for arrayLoss, but the field is ClossLossRateList. Under Gson's
         * default naming, the JSON key is therefore ClossLossRateList, and a key named arrayLoss
         * would not fill it.
         */
        public List<ArrayValueSelectedData> getArrayLoss() {
            return ClossLossRateList;
        }


        /**
         * Keeps the given list by reference, with no copy.
         */
        public void setArrayLoss(List<ArrayValueSelectedData> ClossLossRateList) {
            this.ClossLossRateList = ClossLossRateList;
        }

        /**
         * Declared after its accessors, which Java allows. It has no initializer, so getArrayLoss
         * returns null until the list is set or parsed.
         */
        private List<ArrayValueSelectedData> ClossLossRateList;


        /**
         * The same naming split as getArrayLoss: the backing field, and so the JSON key, is
         * ClossEarnRateList.
         */
        public List<ArrayValueSelectedData> getArrayEarn() {
            return ClossEarnRateList;
        }

        public void setArrayEarn(List<ArrayValueSelectedData> ClossEarnRateList) {
            this.ClossEarnRateList = ClossEarnRateList;
        }

        /**
         * Null until set or parsed, like ClossLossRateList.
         */
        private List<ArrayValueSelectedData> ClossEarnRateList;

        public String getEarnrate() {
            return earnrate;
        }

        public void setEarnrate(String earnrate) {
            this.earnrate = earnrate;
        }

        /**
         * The lower-case bsname is a different key from OrderListBean's bsName.
         */
        public String getBsname() {
            return bsname;
        }

        public void setBsname(String bsname) {
            this.bsname = bsname;
        }

        /**
         * An int that reads 0 when the key is absent.
         */
        public int getNearestCloseSeconds() {
            return NearestCloseSeconds;
        }

        public void setNearestCloseSeconds(int nearestCloseSeconds) {
            NearestCloseSeconds = nearestCloseSeconds;
        }

        public String getNearestCloseTxt() {
            return NearestCloseTxt;
        }

        public void setNearestCloseTxt(String nearestCloseTxt) {
            NearestCloseTxt = nearestCloseTxt;
        }

        /**
         * Returns the raw cost string, not primecost, with no parsing or formatting.
         */
        @Override
        public String costASDT() {
            return cost;
        }

        /**
         * Reports lastPrice as the current price, so it is only as fresh as the last value stored.
         */
        @Override
        public String currentPriceASDT() {
            return lastPrice;
        }

        /**
         * Reports updownrate; profitPercent and earnrate are not used.
         */
        @Override
        public String incomeRateASDT() {
            return updownrate;
        }

        /**
         * Returns the String innerCode, which may be null when the key is absent.
         */
        @Override
        public String innerCodeASDT() {
            return innerCode;
        }

        /**
         * Goes through getLeverage rather than the field, so a subclass that overrides getLeverage
         * changes this result too.
         */
        @Override
        public String leverageMultipleASDT() {
            return getLeverage();
        }

        /**
         * Returns market; detailedMarket is not used here.
         */
        @Override
        public String marketASDT() {
            return market;
        }

        /**
         * Returns stockCode, not symbol, which is a separate field.
         */
        @Override
        public String stockCodeASDT() {
            return stockCode;
        }

        /**
         * Returns stockName as stored, with no fallback when it is null.
         */
        @Override
        public String stockNameASDT() {
            return stockName;
        }
    }
}
