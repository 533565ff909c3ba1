/*
 * Holds one parsed server response for a trading screen. Gson fills the root object and its nested
 * section classes from JSON, and callers then read each section through plain getters. Every
 * section class except SureMoneyBean implements MultiItemEntity and reports a fixed layout code
 * from getItemType, so a multi-item list adapter can place each section in its own row type;
 * TradeRecommendBean is the exception, since its code can be changed after parsing.
 * TradeReportBean, its ListBean rows, RecentTradeBean and PositionListBean also implement
 * AbsShareDayTradeEntity. They map their own fields onto that interface's slots, directly or
 * through ShareTradeDefaultsKt helpers. The root's own item type is not fixed: it is parsed from
 * dlpDisplayMode at call time.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response. Its getters return the stored objects and lists themselves, not copies, so
 * a caller that edits a returned list changes what every later caller of the same getter sees. Any
 * section whose key is missing from the JSON stays null, so callers must null-check before
 * iterating or reading nested values.
 */
public class HKUSDayTradeData implements MultiItemEntity {

    private String error_no;
    private String error_info;
    /**
     * Kept as text because the server sends it that way. getItemType parses this value on every
     * call, so changing it through the setter changes the row type at once.
     */
    private String dlpDisplayMode;
    /**
     * Kept as text, unlike SureMoneyBean.market, which Gson reads as an int.
     */
    private String dlpDisplayMarket;
    /**
     * A count delivered as a string; nothing here converts it, so a caller needing a number must
     * parse it and handle a null or non-numeric value.
     */
    private String dlpHisPosCount;
    /**
     * A single object rather than a list; it reports item type 110 when placed in an adapter.
     */
    private OtherRecommendBean otherRecommend;
    /**
     * Each element reports item type 106; null when the key is absent, empty when the server sends
     * [].
     */
    private List<OrderListBean> orderList;
    /**
     * Summary section whose list field nests per-stock ListBean rows with their own item type.
     */
    private TradeReportBean tradeReport;
    private DlpProfitReportBean dlpProfitReport;
    private RecommendDlpBean recommendDlp;
    private RecentTradeBean recentTrade;
    /**
     * The elements are TradeDlpDataBean, not the PositionListBean class nested below, so changes
     * to PositionListBean do not affect how this list is parsed.
     */
    private List<TradeDlpDataBean> positionList;
    private SureMoneyBean sureMoney;
    /**
     * TradeRecommendBean items start with item type 101, but each one can be retagged through
     * setItemTYpe after parsing.
     */
    private List<TradeRecommendBean> tradeRecommend;
    private List<EarlyReportBean> earlyReport;
    private WhyChooseBean whyChoose;
    /**
     * RollListInner is itself an ArrayList of strings, so a JSON string array under this key
     * becomes one adapter item of type 103 rather than many rows.
     */
    private RollListInner rollDataList;
    /**
     * Each tip reports item type 112.
     */
    private List<DlpTipsBean> dlpTips;

    public String getDlpHisPosCount() {
        return dlpHisPosCount;
    }

    public void setDlpHisPosCount(String dlpHisPosCount) {
        this.dlpHisPosCount = dlpHisPosCount;
    }

    public OtherRecommendBean getOtherRecommend() {
        return otherRecommend;
    }

    public void setOtherRecommend(OtherRecommendBean otherRecommend) {
        this.otherRecommend = otherRecommend;
    }


    public List<DlpTipsBean> getDlpTips() {
        return dlpTips;
    }

    public void setDlpTips(List<DlpTipsBean> dlpTips) {
        this.dlpTips = dlpTips;
    }


    public String getDlpDisplayMode() {
        return dlpDisplayMode;
    }

    public void setDlpDisplayMode(String dlpDisplayMode) {
        this.dlpDisplayMode = dlpDisplayMode;
    }

    public String getDlpDisplayMarket() {
        return dlpDisplayMarket;
    }

    public void setDlpDisplayMarket(String dlpDisplayMarket) {
        this.dlpDisplayMarket = dlpDisplayMarket;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public TradeReportBean getTradeReport() {
        return tradeReport;
    }

    public void setTradeReport(TradeReportBean tradeReport) {
        this.tradeReport = tradeReport;
    }

    public DlpProfitReportBean getDlpProfitReport() {
        return dlpProfitReport;
    }

    public void setDlpProfitReport(DlpProfitReportBean dlpProfitReport) {
        this.dlpProfitReport = dlpProfitReport;
    }

    public RecommendDlpBean getRecommendDlp() {
        return recommendDlp;
    }

    public void setRecommendDlp(RecommendDlpBean recommendDlp) {
        this.recommendDlp = recommendDlp;
    }

    public RecentTradeBean getRecentTrade() {
        return recentTrade;
    }

    public void setRecentTrade(RecentTradeBean recentTrade) {
        this.recentTrade = recentTrade;
    }

    public List<TradeDlpDataBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<TradeDlpDataBean> positionList) {
        this.positionList = positionList;
    }

    public SureMoneyBean getSureMoney() {
        return sureMoney;
    }

    public void setSureMoney(SureMoneyBean sureMoney) {
        this.sureMoney = sureMoney;
    }

    public List<TradeRecommendBean> getTradeRecommend() {
        return tradeRecommend;
    }

    public void setTradeRecommend(List<TradeRecommendBean> tradeRecommend) {
        this.tradeRecommend = tradeRecommend;
    }

    public List<EarlyReportBean> getEarlyReport() {
        return earlyReport;
    }

    public void setEarlyReport(List<EarlyReportBean> earlyReport) {
        this.earlyReport = earlyReport;
    }

    public WhyChooseBean getWhyChoose() {
        return whyChoose;
    }

    public void setWhyChoose(WhyChooseBean whyChoose) {
        this.whyChoose = whyChoose;
    }

    public RollListInner getRollDataList() {
        return rollDataList;
    }

    public void setRollDataList(RollListInner rollDataList) {
        this.rollDataList = rollDataList;
    }

    /**
     * itemType设置
     */
    @Override
    public int getItemType() {
        // Falls back to 1 when parsing fails. Examples: "2" gives 2 and "+3" gives 3. null, "", "
        // 2" (parseInt does not trim) and "99999999999" (beyond int range) all throw and therefore
        // give 1.
        int itemType;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
            // overflowing text; each of those cases lands in the catch below.
            itemType = Integer.parseInt(dlpDisplayMode);
        } catch (Exception e) {
            // Catching Exception covers every parse failure, so this method never throws and a bad
            // display mode still yields a usable row type.
            itemType = 1;
        }
        // The value is recomputed on each call and not cached, so the result follows the current
        // dlpDisplayMode field.
        return itemType;
    }


    /**
     * One order row with a fixed item type of 106. Almost every field is kept as text exactly as
     * delivered; only innerCode and beforetradingstatus are ints, and both read 0 when their keys
     * are absent.
     */
    public static class OrderListBean implements MultiItemEntity {
        /**
         * The JSON key is capitalized, so the annotation is needed for Gson to fill this
         * lower-case field; without it state would stay null.
         */
        @SerializedName(value = "State")
        private String state;
        /**
         * Same reason as above: the key "StateText" differs in case from the field name.
         */
        @SerializedName(value = "StateText")
        private String stateText;
        /**
         * Stored separately from orderTime. Nothing here derives one value from the other, so each
         * must come from its own JSON key.
         */
        private String orderTimeRaw;
        private String orderType;
        private String isdlp;
        /**
         * Kept as an int in this class, while the other beans in this file keep innerCode as a
         * String; a missing key leaves 0 here instead of null.
         */
        private int innerCode;
        private String market;
        private String detailedMarket;
        private String statusName;
        private String symbol;
        private String lastPrice;
        private String isshort;
        private String note;
        /**
         * Text rather than a boolean, so any test for whether an order can be cancelled must
         * compare strings and handle null.
         */
        private String canCancel;
        private String clOrdID;
        private String filled;
        private String orderTime;
        private String orderStatus;
        private String quantity;
        private String execPrice;
        private String price;
        private String stockName;
        private String orderNo;
        private String bsType;
        /**
         * A primitive int, so an absent key reads as 0 and cannot be told apart from a real 0.
         */
        private int beforetradingstatus;
        private String bsName;
        private String dlpbsName;

        public int getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public void setBeforetradingstatus(int beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getBsName() {
            return bsName;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public String getDlpbsName() {
            return dlpbsName;
        }

        public void setDlpbsName(String dlpbsName) {
            this.dlpbsName = dlpbsName;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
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

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getIsdlp() {
            return isdlp;
        }

        public void setIsdlp(String isdlp) {
            this.isdlp = isdlp;
        }

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getIsshort() {
            return isshort;
        }

        public void setIsshort(String isshort) {
            this.isshort = isshort;
        }

        public String getCanCancel() {
            return canCancel;
        }

        public void setCanCancel(String canCancel) {
            this.canCancel = canCancel;
        }

        public String getFilled() {
            return filled;
        }

        public void setFilled(String filled) {
            this.filled = filled;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public String getClOrdID() {
            return clOrdID;
        }

        public void setClOrdID(String clOrdID) {
            this.clOrdID = clOrdID;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        @Override
        public int getItemType() {
            // Constant, independent of any field value, so every order row maps to the same
            // layout.
            return 106;
        }
    }

    /**
     * Day summary section with item type 108. As an AbsShareDayTradeEntity it fills only the
     * summary-level slots: per-stock slots such as code, name, price, time, market, cost and
     * leverage return null. Its rows live in the nested ListBean list.
     */
    public static class TradeReportBean implements MultiItemEntity, AbsShareDayTradeEntity {

        /**
         * Read by titleTypeASDT as sent; 0 when the key is absent.
         */
        private int titleType;
        private String market;
        private String todayTradeCount;
        private String todayTradeAmt;
        private String profitPercent;
        private String todayProfit;
        private String title;
        /**
         * Per-stock rows, each of which is also an AbsShareDayTradeEntity with item type 118.
         */
        private List<ListBean> list;

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getTodayTradeCount() {
            return todayTradeCount;
        }

        public void setTodayTradeCount(String todayTradeCount) {
            this.todayTradeCount = todayTradeCount;
        }

        public String getTodayTradeAmt() {
            return todayTradeAmt;
        }

        public void setTodayTradeAmt(String todayTradeAmt) {
            this.todayTradeAmt = todayTradeAmt;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(String todayProfit) {
            this.todayProfit = todayProfit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public int getItemType() {
            // Fixed code for the summary row; it does not depend on titleType or on the list
            // contents.
            return 108;
        }

        @Override
        public String shareTitle() {
            // Title text comes from the shared helper applied to this object, so this class holds
            // no title logic of its own.
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public String transIdASDT() {
            // The transId slot is filled with the helper's default subtitle, not with an id field,
            // because this class has none.
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public String stockCodeASDT() {
            // A summary has no single stock, so each of these per-stock slots returns null and
            // readers of the interface must allow for that.
            return null;
        }

        @Override
        public String stockNameASDT() {
            return null;
        }

        @Override
        public String currentPriceASDT() {
            return null;
        }

        @Override
        public String tradeTimeASDT() {
            return null;
        }

        @Override
        public String innerCodeASDT() {
            return null;
        }

        @Override
        public String marketASDT() {
            return null;
        }

        @Override
        public int dlpValueASDT() {
            // Fixed at 2. ListBean.dlpValueASDT yields -1 for non-positive types and type + 2 (at
            // least 3) otherwise, and even integer overflow only wraps to negatives, so no
            // ListBean row ever returns 2; this value alone marks a summary.
            return 2;
        }

        @Override
        public String incomeASDT() {
            // Label text comes from the shared helper rather than from todayProfit.
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public String costASDT() {
            return null;
        }

        @Override
        public boolean isFuturesASDT() {
            // Delegated to the helper, so the result depends on that helper's rule applied to this
            // object.
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public boolean isDlpASDT() {
            return true;
        }

        @Override
        public String incomeRateASDT() {
            // Maps profitPercent straight into the income-rate slot, unchanged and unformatted.
            return getProfitPercent();
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            // Delegated to the shared helper, like the other default-driven slots.
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            // false here, while ListBean and RecentTradeBean return true, which lets consumers of
            // the interface tell a summary from a history row.
            return false;
        }

        @Override
        public String leverageMultipleASDT() {
            return null;
        }

        @Override
        public int titleTypeASDT() {
            // Returns the raw JSON titleType. The other three implementers in this file take this
            // slot from ShareTradeDefaultsKt.getDefaultOrder instead.
            return titleType;
        }

        @Override
        public boolean isShortASDT() {
            // A summary is never marked short, whatever its rows contain.
            return false;
        }

        /**
         * One per-stock row in the summary. Its type field switches which values fill the price,
         * cost and index slots, so the same class serves both current rows and type-3 rows that
         * carry history totals.
         */
        public static class ListBean implements MultiItemEntity, AbsShareDayTradeEntity {

            /**
             * Drives currentPriceASDT, costASDT and dlpValueASDT; 0 when the key is absent, which
             * gives an index of -1.
             */
            private int type;
            private String market;
            private String cost;
            private String innerCode;
            private String symbol;
            private String percent;
            private String profit;
            private String stockName;
            private String holdTime;
            private String todayProfit;
            private String todayTradeAmt;
            private String todayTradeCount;
            private String desc;
            private String closePrice;
            private String leverage;
            private String detailedMarket;
            /**
             * Returned as the cost slot only when type is 3.
             */
            private String hisProfit;
            /**
             * Compared against 1 in isShortASDT; any other value, including the default 0, means
             * not short.
             */
            private int isShort;
            private String hisTradeCount;
            /**
             * Returned as the current-price slot only when type is 3.
             */
            private String hisTradeAmt;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(String innerCode) {
                this.innerCode = innerCode;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public String getHoldTime() {
                return holdTime;
            }

            public void setHoldTime(String holdTime) {
                this.holdTime = holdTime;
            }

            public String getTodayProfit() {
                return todayProfit;
            }

            public void setTodayProfit(String todayProfit) {
                this.todayProfit = todayProfit;
            }

            public String getTodayTradeAmt() {
                return todayTradeAmt;
            }

            public void setTodayTradeAmt(String todayTradeAmt) {
                this.todayTradeAmt = todayTradeAmt;
            }

            public String getTodayTradeCount() {
                return todayTradeCount;
            }

            public void setTodayTradeCount(String todayTradeCount) {
                this.todayTradeCount = todayTradeCount;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public void setClosePrice(String closePrice) {
                this.closePrice = closePrice;
            }

            public String getLeverage() {
                return leverage;
            }

            public void setLeverage(String leverage) {
                this.leverage = leverage;
            }

            public String getDetailedMarket() {
                return detailedMarket;
            }

            public void setDetailedMarket(String detailedMarket) {
                this.detailedMarket = detailedMarket;
            }

            public String getHisProfit() {
                return hisProfit;
            }

            public void setHisProfit(String hisProfit) {
                this.hisProfit = hisProfit;
            }

            public int getIsShort() {
                return isShort;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public String getHisTradeCount() {
                return hisTradeCount;
            }

            public void setHisTradeCount(String hisTradeCount) {
                this.hisTradeCount = hisTradeCount;
            }

            public String getHisTradeAmt() {
                return hisTradeAmt;
            }

            public void setHisTradeAmt(String hisTradeAmt) {
                this.hisTradeAmt = hisTradeAmt;
            }

            @Override
            public int getItemType() {
                // Fixed code for row layout; it differs from the summary's 108, so rows and
                // summary use different layouts.
                return 118;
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
            public String stockCodeASDT() {
                return getSymbol();
            }

            @Override
            public String stockNameASDT() {
                return getStockName();
            }

            @Override
            public String currentPriceASDT() {
                // Type 3 rows put the history trade amount in the price slot. Example: type 3 with
                // hisTradeAmt "1200" and closePrice "8.5" returns "1200"; type 1 with the same
                // data returns "8.5".
                if (getType() == 3) {
                    return getHisTradeAmt();
                }
                return getClosePrice();
            }

            @Override
            public String tradeTimeASDT() {
                return getHoldTime();
            }

            @Override
            public String innerCodeASDT() {
                return getInnerCode();
            }

            @Override
            public String marketASDT() {
                return getMarket();
            }

            @Override
            public int dlpValueASDT() {
                // The name indexDot is only the local variable used for the result. Non-positive
                // types map to -1 and positive ones shift up by 2: type 1 gives 3, type 3 gives 5,
                // types 0 and -4 give -1.
                int indexDot = getType();
                if (indexDot <= 0) {
                    indexDot = -1;
                } else {
                    // Plain int addition, so a type of Integer.MAX_VALUE wraps to a negative
                    // number rather than failing.
                    indexDot += 2;
                }
                return indexDot;
            }

            @Override
            public String incomeASDT() {
                // Label from the shared helper, as for the summary.
                return ShareTradeDefaultsKt.getDefaultLabel(this);
            }

            @Override
            public String costASDT() {
                // Mirrors currentPriceASDT. Type 3 returns hisProfit; every other type, including
                // the default 0, returns cost. Example: type 3 with hisProfit "-30" and cost "10"
                // returns "-30".
                if (getType() == 3) {
                    return getHisProfit();
                }
                return getCost();
            }

            @Override
            public boolean isFuturesASDT() {
                return ShareTradeDefaultsKt.isDefaultEnabled(this);
            }

            @Override
            public boolean isDlpASDT() {
                return true;
            }

            @Override
            public String incomeRateASDT() {
                // The row's percent field fills the income-rate slot as sent.
                return getPercent();
            }

            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }

            @Override
            public boolean isHistoryPositionASDT() {
                // Rows report true, unlike the summary, so consumers of the interface treat them
                // as history positions.
                return true;
            }

            @Override
            public String leverageMultipleASDT() {
                // Leverage is text here and is passed through unchanged; null when absent.
                return getLeverage();
            }

            @Override
            public int titleTypeASDT() {
                // The order slot comes from the helper, not from the row's type field.
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public boolean isShortASDT() {
                // Only exactly 1 means short; 0, 2 or an absent key all give false.
                return 1 == getIsShort();
            }
        }
    }

    /**
     * Profit report row with item type 102; both values stay as text exactly as sent.
     */
    public static class DlpProfitReportBean implements MultiItemEntity {

        private String avgProfit;
        private String totalProfit;

        public String getAvgProfit() {
            return avgProfit;
        }

        public void setAvgProfit(String avgProfit) {
            this.avgProfit = avgProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        @Override
        public int getItemType() {
            // Fixed code; it does not change when the two profit values are null.
            return 102;
        }


    }

    /**
     * Recommendation row with item type 100. It is not an AbsShareDayTradeEntity, so it takes no
     * part in the share slots.
     */
    public static class RecommendDlpBean implements MultiItemEntity {

        private String innerCode;
        private String symbol;
        private String market;
        private String stockName;
        private String upDownRate;
        private String lastPrice;
        private String qty;
        /**
         * Kept alongside cost; nothing here relates the two values, and each comes from its own
         * JSON key.
         */
        private String dlpcost;
        private String dlpprofitPercent;
        private String cost;
        private String profitPercent;
        private String detailedMarket;
        /**
         * A primitive int, as are leverage and recommendType below, so each reads 0 when its key
         * is absent and cannot be null.
         */
        private int canShort;
        private int leverage;
        private int recommendType;
        private String leastSureMoney;

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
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

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getDlpcost() {
            return dlpcost;
        }

        public void setDlpcost(String dlpcost) {
            this.dlpcost = dlpcost;
        }

        public String getDlpprofitPercent() {
            return dlpprofitPercent;
        }

        public void setDlpprofitPercent(String dlpprofitPercent) {
            this.dlpprofitPercent = dlpprofitPercent;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public int getCanShort() {
            return canShort;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public int getLeverage() {
            return leverage;
        }

        public void setLeverage(int leverage) {
            this.leverage = leverage;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public String getLeastSureMoney() {
            return leastSureMoney;
        }

        public void setLeastSureMoney(String leastSureMoney) {
            this.leastSureMoney = leastSureMoney;
        }

        @Override
        public int getItemType() {
            // Fixed code, independent of recommendType.
            return 100;
        }

    }

    /**
     * Recent-trade row with item type 104 that also fills the share slots. Getters and setters are
     * grouped by kind rather than paired by field, but each field has both. lastPrice, sureMoney,
     * shareNote, maxPercent and desc are carried for callers but feed no interface slot here.
     */
    public static class RecentTradeBean implements MultiItemEntity, AbsShareDayTradeEntity {

        private String innerCode;
        private String symbol;
        private String market;
        private String stockName;
        private String lastPrice;
        private String cost;
        private String closePrice;
        private String profit;
        private String holdTime;
        private String profitPercent;
        private String sureMoney;
        private String shareNote;
        private String detailedMarket;
        private String maxPercent;
        private String leverage;
        /**
         * An int compared against 1 in isShortASDT; 0 when absent.
         */
        private int isShort;
        private String desc;

        @Override
        public String costASDT() {
            // Cost slot taken directly from cost, with no type switch, unlike ListBean.
            return getCost();
        }

        @Override
        public String currentPriceASDT() {
            // Uses closePrice rather than lastPrice for the current-price slot.
            return getClosePrice();
        }

        public String getClosePrice() {
            return closePrice;
        }

        public String getCost() {
            return cost;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public String getHoldTime() {
            return holdTime;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getLeverage() {
            return leverage;
        }

        public String getMarket() {
            return market;
        }

        public String getMaxPercent() {
            return maxPercent;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public String getShareNote() {
            return shareNote;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSureMoney() {
            return sureMoney;
        }

        public String getSymbol() {
            return symbol;
        }

        @Override
        public String incomeRateASDT() {
            // The income-rate slot is profitPercent, passed through as text.
            return getProfitPercent();
        }

        @Override
        public String innerCodeASDT() {
            return getInnerCode();
        }

        @Override
        public boolean isShortASDT() {
            // True only for exactly 1.
            return 1 == getIsShort();
        }

        @Override
        public String leverageMultipleASDT() {
            return getLeverage();
        }

        @Override
        public String marketASDT() {
            return getMarket();
        }

        public void setClosePrice(String closePrice) {
            this.closePrice = closePrice;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setHoldTime(String holdTime) {
            this.holdTime = holdTime;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMaxPercent(String maxPercent) {
            this.maxPercent = maxPercent;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setShareNote(String shareNote) {
            this.shareNote = shareNote;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSureMoney(String sureMoney) {
            this.sureMoney = sureMoney;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public String stockCodeASDT() {
            return getSymbol();
        }

        @Override
        public String stockNameASDT() {
            return getStockName();
        }

        @Override
        public String tradeTimeASDT() {
            return getHoldTime();
        }

        @Override
        public int dlpValueASDT() {
            // The index comes from the shared helper, whereas ListBean computes its own from type.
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
        public boolean isDlpASDT() {
            return true;
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            // Reports true, like ListBean rows and unlike the summary and PositionListBean.
            return true;
        }

        @Override
        public int getItemType() {
            // Fixed code for this layout.
            return 104;
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            // Order slot from the shared helper, not from any field in this class.
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }
    }

    public static class PositionListBean implements MultiItemEntity, AbsShareDayTradeEntity {

        private String bsType;
        private String detailedMarket;
        private String symbol;
        private String updatemsg;
        private String earnrate;
        private String profit;
        private String lossrate;
        private String primecost;
        private String available;
        /**
         * Capitalized field; getSureMoney and setSureMoney reach it despite the case difference.
         */
        private String SureMoney;
        /**
         * A String field. Because JSON keys are case-sensitive it is filled from a different key
         * than the int isshort below. getIsShort returns this text, while isShortASDT reads the
         * int.
         */
        private String IsShort;
        private String updownrate;
        private String updown;
        private String minLossPrice;
        private String maxLossPrice;
        private String quantity;
        private String stockCode;
        private String Leverage;
        private String profitPercent;
        private String NearestCloseTxt;
        /**
         * A primitive int, as are DayOrderID and NearestCloseSeconds, so each reads 0 when its key
         * is absent.
         */
        private int OpenOrdNo;
        private String cost;
        private String lossCloseOrdType;
        private int DayOrderID;
        private String deadPriceTxt;
        private int NearestCloseSeconds;
        private String IsShortName;
        private String market;
        private String marketValue;
        private String deadPrice;
        private String countdown;
        private String earnprice;
        private String earnCloseOrdType;
        private String stockName;
        private String priceStep;
        private String lastPrice;
        private String innerCode;
        private String OpenPrice;
        private String sourceLossRate;
        private String btntitleclose;
        private String btntitlemodify;
        /**
         * The int that isShortASDT compares with 1; it is reached through getIsshort and
         * setIsshort, not getIsShort.
         */
        private int isshort;
        private String bsname;
        /**
         * Both lists are filled from keys spelled exactly as these field names, because Gson reads
         * fields, not the getArrayLoss and getArrayEarn accessors.
         */
        private List<ArrayValueSelectedData> clossLossRateList;
        private List<ArrayValueSelectedData> clossEarnRateList;

        @Override
        public String costASDT() {
            // Cost slot taken straight from cost; primecost is kept apart and feeds no slot.
            return getCost();
        }

        @Override
        public String currentPriceASDT() {
            // Uses lastPrice for the current-price slot, while RecentTradeBean uses closePrice.
            return getLastPrice();
        }

        public List<ArrayValueSelectedData> getArrayEarn() {
            // The accessor name differs from the field; renaming the field would change the JSON
            // key Gson expects but not this method's name.
            return clossEarnRateList;
        }

        public void setArrayEarn(List<ArrayValueSelectedData> clossEarnRateList) {
            this.clossEarnRateList = clossEarnRateList;
        }

        public List<ArrayValueSelectedData> getArrayLoss() {
            return clossLossRateList;
        }

        public void setArrayLoss(List<ArrayValueSelectedData> clossLossRateList) {
            this.clossLossRateList = clossLossRateList;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getBtntitleclose() {
            return btntitleclose;
        }

        public void setBtntitleclose(String btntitleclose) {
            this.btntitleclose = btntitleclose;
        }

        public String getBtntitlemodify() {
            return btntitlemodify;
        }

        public void setBtntitlemodify(String btntitlemodify) {
            this.btntitlemodify = btntitlemodify;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getUpdatemsg() {
            return updatemsg;
        }

        public void setUpdatemsg(String updatemsg) {
            this.updatemsg = updatemsg;
        }

        public String getSureMoney() {
            return SureMoney;
        }

        /**
         * Writes the capitalized field, since the parameter name differs from it only in case.
         */
        public void setSureMoney(String sureMoney) {
            SureMoney = sureMoney;
        }

        public int getIsshort() {
            return isshort;
        }

        public void setIsshort(int isshort) {
            this.isshort = isshort;
        }

        public String getEarnrate() {
            return earnrate;
        }

        public void setEarnrate(String earnrate) {
            this.earnrate = earnrate;
        }

        public String getEarnCloseOrdType() {
            return earnCloseOrdType;
        }

        public void setEarnCloseOrdType(String earnCloseOrdType) {
            this.earnCloseOrdType = earnCloseOrdType;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getLossrate() {
            return lossrate;
        }

        public void setLossrate(String lossrate) {
            this.lossrate = lossrate;
        }

        public String getPrimecost() {
            return primecost;
        }

        public void setPrimecost(String primecost) {
            this.primecost = primecost;
        }

        public String getIsShort() {
            // Returns the text IsShort field, not the int that decides isShortASDT.
            return IsShort;
        }

        public void setIsShort(String isShort) {
            IsShort = isShort;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public String getUpdown() {
            return updown;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public String getMinLossPrice() {
            return minLossPrice;
        }

        public void setMinLossPrice(String minLossPrice) {
            this.minLossPrice = minLossPrice;
        }

        public String getMaxLossPrice() {
            return maxLossPrice;
        }

        public void setMaxLossPrice(String maxLossPrice) {
            this.maxLossPrice = maxLossPrice;
        }

        public String getLossprice() {
            return lossprice;
        }

        public void setLossprice(String lossprice) {
            this.lossprice = lossprice;
        }

        /**
         * Declared after its accessors; field order has no effect on Java or on Gson's mapping.
         */
        private String lossprice;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getLeverage() {
            return Leverage;
        }

        public void setLeverage(String Leverage) {
            this.Leverage = Leverage;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getNearestCloseTxt() {
            return NearestCloseTxt;
        }

        public void setNearestCloseTxt(String NearestCloseTxt) {
            this.NearestCloseTxt = NearestCloseTxt;
        }

        public int getOpenOrdNo() {
            return OpenOrdNo;
        }

        public void setOpenOrdNo(int openOrdNo) {
            OpenOrdNo = openOrdNo;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getLossCloseOrdType() {
            return lossCloseOrdType;
        }

        public void setLossCloseOrdType(String lossCloseOrdType) {
            this.lossCloseOrdType = lossCloseOrdType;
        }

        public int getDayOrderID() {
            return DayOrderID;
        }

        public void setDayOrderID(int dayOrderID) {
            DayOrderID = dayOrderID;
        }

        public String getDeadPriceTxt() {
            return deadPriceTxt;
        }

        public void setDeadPriceTxt(String deadPriceTxt) {
            this.deadPriceTxt = deadPriceTxt;
        }

        public int getNearestCloseSeconds() {
            return NearestCloseSeconds;
        }

        public void setNearestCloseSeconds(int nearestCloseSeconds) {
            NearestCloseSeconds = nearestCloseSeconds;
        }

        public String getIsShortName() {
            return IsShortName;
        }

        public void setIsShortName(String IsShortName) {
            this.IsShortName = IsShortName;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getDeadPrice() {
            return deadPrice;
        }

        public void setDeadPrice(String deadPrice) {
            this.deadPrice = deadPrice;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getEarnprice() {
            return earnprice;
        }

        public void setEarnprice(String earnprice) {
            this.earnprice = earnprice;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getPriceStep() {
            return priceStep;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }

        public String getBsname() {
            return bsname;
        }

        public void setBsname(String bsname) {
            this.bsname = bsname;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        /**
         * The parameter is named price but it sets OpenPrice, not lastPrice.
         */
        public void setOpenPrice(String price) {
            this.OpenPrice = price;
        }

        public String getSourceLossRate() {
            return sourceLossRate;
        }

        public void setSourceLossRate(String sourceLossRate) {
            this.sourceLossRate = sourceLossRate;
        }

        @Override
        public String stockCodeASDT() {
            return getStockCode();
        }

        @Override
        public String stockNameASDT() {
            return getStockName();
        }

        @Override
        public String tradeTimeASDT() {
            // A position carries no time value for this slot, so it returns null.
            return null;
        }

        @Override
        public String innerCodeASDT() {
            return getInnerCode();
        }

        @Override
        public String marketASDT() {
            return getMarket();
        }

        @Override
        public int dlpValueASDT() {
            // Index from the shared helper, as in RecentTradeBean.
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
        public boolean isDlpASDT() {
            return true;
        }

        @Override
        public String incomeRateASDT() {
            // The income-rate slot is updownrate here, not profitPercent, even though this class
            // also has a profitPercent field.
            return getUpdownrate();
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            // A current position reports false, like the summary and unlike the history rows.
            return false;
        }

        @Override
        public boolean isShortASDT() {
            // Reads the int isshort directly; only exactly 1 gives true, whatever the String
            // IsShort holds.
            return 1 == isshort;
        }

        @Override
        public String leverageMultipleASDT() {
            return getLeverage();
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public int getItemType() {
            // Fixed code for position rows.
            return 107;
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        /**
         * The parameter named price sets lastPrice, which currentPriceASDT returns.
         */
        public void setLastPrice(String price) {
            this.lastPrice = price;
        }

        /**
         * A value with a selected flag, both held as text. It is a separate type from
         * ArrayValueSelectedData, the element type of the two rate lists above.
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
    }

    /**
     * Recommendation row whose item type defaults to 101 but can be changed per instance. It also
     * carries an isFirstPosition flag that the server response does not set.
     */
    public static class TradeRecommendBean implements MultiItemEntity {

        private String innerCode;
        private String symbol;
        private String market;
        private String stockName;
        private String profit;
        private String holdTime;
        private String profitPercent;
        private String sureMoney;
        private String detailedMarket;
        /**
         * Here leverage and isShort are ints (0 when absent), while EarlyReportBean and
         * OtherRecommendBean keep leverage as text.
         */
        private int leverage;
        private int isShort;
        private String userAccount;
        private String sequence;

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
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

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getHoldTime() {
            return holdTime;
        }

        public void setHoldTime(String holdTime) {
            this.holdTime = holdTime;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getSureMoney() {
            return sureMoney;
        }

        public void setSureMoney(String sureMoney) {
            this.sureMoney = sureMoney;
        }

        public int getLeverage() {
            return leverage;
        }

        public void setLeverage(int leverage) {
            this.leverage = leverage;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        /**
         * Starts false for each new object. Gson uses the class's no-arg constructor, so parsed
         * items start false too unless the JSON carries an "isFirstPosition" key.
         */
        private boolean isFirstPosition = false;

        /**
         * Starts at 101 and is overwritten only by setItemTYpe or by a JSON key of this exact
         * name; being a plain instance field, it can differ between items of the same list.
         */
        private int ITEM_TYPE = 101;

        public boolean getIsFirstPosition() {
            return isFirstPosition;
        }

        /**
         * One-way: nothing in this class clears the flag, so a reused object stays marked until it
         * is replaced.
         */
        public void setFirstPosition() {
            isFirstPosition = true;
        }

        /**
         * Returns this so the call can be chained while building a list; the code is stored as
         * given, without checks, so any int is accepted, including codes used by other classes
         * here.
         */
        public TradeRecommendBean setItemTYpe(int itemTYpe) {
            this.ITEM_TYPE = itemTYpe;
            return this;
        }

        @Override
        public int getItemType() {
            // Returns the per-instance code, so two recommendation items can render with different
            // layouts.
            return ITEM_TYPE;
        }
    }

    /**
     * Early report row with item type 109; every field, leverage included, is kept as text.
     */
    public static class EarlyReportBean implements MultiItemEntity {

        private String innerCode;
        private String symbol;
        private String market;
        private String stockName;
        private String profitPercent;
        private String sureMoney;
        private String detailedMarket;
        private String leverage;

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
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

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getSureMoney() {
            return sureMoney;
        }

        public void setSureMoney(String sureMoney) {
            this.sureMoney = sureMoney;
        }

        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        @Override
        public int getItemType() {
            // Fixed code for this row.
            return 109;
        }

    }

    /**
     * Single recommendation row with item type 110; buy and sell prices are kept as text, with no
     * relation between them checked here.
     */
    public static class OtherRecommendBean implements MultiItemEntity {

        private String innerCode;
        private String symbol;
        private String market;
        private String stockName;
        private String profit;
        private String holdTime;
        private String profitPercent;
        private String sureMoney;
        private String detailedMarket;
        private String leverage;
        private String buyPrice;
        private String sellPrice;
        private String userAccount;

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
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

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getHoldTime() {
            return holdTime;
        }

        public void setHoldTime(String holdTime) {
            this.holdTime = holdTime;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getSureMoney() {
            return sureMoney;
        }

        public void setSureMoney(String sureMoney) {
            this.sureMoney = sureMoney;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getLeverage() {
            return leverage;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        @Override
        public int getItemType() {
            // Fixed code for this row.
            return 110;
        }

    }

    /**
     * Money and timing values for the screen. It does not implement MultiItemEntity, so it cannot
     * sit in a multi-item list as a row of its own; callers read it from the root object.
     */
    public static class SureMoneyBean {

        private String sureMoney;
        private String tips;
        /**
         * A primitive long, as are openTime and closeStamp, so each reads 0 when its key is
         * absent.
         */
        private long nowTime;
        private String openTimeText;
        private String countDownText;
        private String depositUrl;
        /**
         * An int here, while the root's dlpDisplayMarket is a String; the two are never compared
         * in this file.
         */
        private int market;
        private String minSureMoney;
        private long openTime;
        private long closeStamp;
        /**
         * Boxed Double, as is hktous, so an absent key leaves null; unboxing it into a double
         * without a check throws NullPointerException.
         */
        private Double hktocn;
        private Double hktous;

        public String getDlpTotalSureMoney() {
            return dlpTotalSureMoney;
        }

        public void setDlpTotalSureMoney(String dlpTotalSureMoney) {
            this.dlpTotalSureMoney = dlpTotalSureMoney;
        }

        /**
         * Declared after its accessors, which has no effect on Java or Gson; the same holds for
         * the two fields below.
         */
        private String dlpTotalSureMoney;

        public String getDlpTotalProfit() {
            return dlpTotalProfit;
        }

        public void setDlpTotalProfit(String dlpTotalProfit) {
            this.dlpTotalProfit = dlpTotalProfit;
        }

        public String getDlpTotalProfitPercent() {
            return dlpTotalProfitPercent;
        }

        public void setDlpTotalProfitPercent(String dlpTotalProfitPercent) {
            this.dlpTotalProfitPercent = dlpTotalProfitPercent;
        }

        private String dlpTotalProfit;
        private String dlpTotalProfitPercent;

        public Double getHktous() {
            return hktous;
        }

        public void setHktous(Double hktous) {
            this.hktous = hktous;
        }

        public Double getHktocn() {
            return hktocn;
        }

        public void setHktocn(Double hktocn) {
            this.hktocn = hktocn;
        }

        public long getCloseStamp() {
            return closeStamp;
        }

        public void setCloseStamp(long closeStamp) {
            this.closeStamp = closeStamp;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public String getMinSureMoney() {
            return minSureMoney;
        }

        public void setMinSureMoney(String minSureMoney) {
            this.minSureMoney = minSureMoney;
        }

        public int getMarket() {
            return market;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public String getSureMoney() {
            return sureMoney;
        }

        public void setSureMoney(String sureMoney) {
            this.sureMoney = sureMoney;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public long getNowTime() {
            return nowTime;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }

        public String getOpenTimeText() {
            return openTimeText;
        }

        public void setOpenTimeText(String openTimeText) {
            this.openTimeText = openTimeText;
        }

        public String getCountDownText() {
            return countDownText;
        }

        public void setCountDownText(String countDownText) {
            this.countDownText = countDownText;
        }

        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }
    }

    /**
     * Section with a link and a list of text lines, item type 111. The list holds plain strings,
     * not the nested ListBeanX objects.
     */
    public static class WhyChooseBean implements MultiItemEntity {

        private String url;
        private List<String> list;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getItemType() {
            // Fixed code for this section.
            return 111;
        }

        /**
         * A holder with a single title. The list field above is List<String>, so it is not filled
         * with this type.
         */
        public static class ListBeanX {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Subclassing ArrayList lets one JSON string array act as a single adapter item. Gson builds
     * it through the no-arg constructor and adds each string, so a missing key leaves the root
     * field null, while [] gives an empty item.
     */
    public static class RollListInner extends ArrayList<String> implements MultiItemEntity {
        @Override
        public int getItemType() {
            // Fixed code, the same however many strings the list holds.
            return 103;
        }
    }

    /**
     * Tip row with item type 112, holding a title and two links that are kept as text.
     */
    public static class DlpTipsBean implements MultiItemEntity {

        private String title;
        private String url;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        @Override
        public int getItemType() {
            // Fixed code for every tip row.
            return 112;
        }

    }
}
