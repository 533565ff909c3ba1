/*
 * Holds an integer status code, a message and one DataBean payload. The payload's fields, mostly
 * strings, cover amounts, cash, buying power, buy and sell quantity limits, button texts, tips,
 * warnings, URLs, a symbol and a market, plus a list of OrderTypeListData entries and a nested set
 * of image URLs. Every accessor reads or writes its field directly, with no parsing, validation or
 * copying, so the object is only as complete as whatever filled it. Unset references stay null and
 * unset ints stay 0, so readers must handle both. The classes share no state and need no
 * particular call order.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class TJZTradePageData {
    /**
     * Status code; it reads 0 when never set, so this class alone cannot tell a real 0 from an
     * absent code.
     */
    private int code;
    /**
     * Payload; null until setData runs, so callers of getData must check it before reading any
     * nested field.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload record, declared static so it can be created without an enclosing TJZTradePageData.
     * Values that look numeric, such as amount, cash, buyingPower and the quantity limits, are
     * held as String. Any arithmetic therefore first needs a parse that copes with null and with
     * text that is not a number.
     */
    public static class DataBean {
        private String af;
        private String amount;
        private String available;
        private String btnBuy;
        private String btnSell;
        private String buyingPower;
        /**
         * canShort, isShortB and isShortS are strings rather than booleans, so tests on them are
         * string comparisons, and null means the value was never set.
         */
        private String canShort;
        private String cash;
        /**
         * Quantity limits are text; comparing two of them as strings goes by characters, so "9"
         * sorts after "10" even though 9 is smaller, which means they must be parsed before any
         * comparison.
         */
        private String cashMaxBuyQuantity;
        private String conditionAmtTip;
        /**
         * A nested object rather than a URL string; null unless set, so every image lookup through
         * it must be guarded.
         */
        private ConditionOrderImgsDataBean conditionOrderImgs;
        private String conditionOrderTip;
        private String extConditionTip;
        private String feeRateTitle;
        private String feeRateValue;
        private String financingAmount;
        private String fundAccountId;
        private String fundtypeurl;
        private String helpUrl;
        /**
         * isAnPan, isLockTrade and orderShortType are ints that read 0 until set; this class only
         * stores them and gives no particular value a meaning.
         */
        private int isAnPan;
        private int isLockTrade;
        private String isShortB;
        private String isShortS;
        private String loanConfirm;
        private String loanTip;
        private String loanWarning;
        private String market;
        private String maxBuyQuantity;
        private String maxSellQuantity;
        private String mktOrdWarning;
        private String networkTip;
        private String noteMargin;
        private int orderShortType;
        /**
         * Null until set; the list is not created here, so code iterating it must check for null
         * first.
         */
        private List<OrderTypeListData> orderTypeList;
        private String prePostWarning;
        private String qty;
        private String shortBuyMsg;
        private String shortBuyWarning;
        private String shortMsg;
        private String shortWarning;
        private String symbol;
        private String usMarketPercent;

        public String getAf() {
            return af;
        }

        public String getAmount() {
            return amount;
        }

        public String getAvailable() {
            return available;
        }

        public String getBtnBuy() {
            return btnBuy;
        }

        public String getBtnSell() {
            return btnSell;
        }

        public String getBuyingPower() {
            return buyingPower;
        }

        public String getCanShort() {
            return canShort;
        }

        public String getCash() {
            return cash;
        }

        public String getCashMaxBuyQuantity() {
            return cashMaxBuyQuantity;
        }

        public String getConditionAmtTip() {
            return conditionAmtTip;
        }

        public ConditionOrderImgsDataBean getConditionOrderImgs() {
            return conditionOrderImgs;
        }

        public String getConditionOrderTip() {
            return conditionOrderTip;
        }

        public String getExtConditionTip() {
            return extConditionTip;
        }

        public String getFeeRateTitle() {
            return feeRateTitle;
        }

        public String getFeeRateValue() {
            return feeRateValue;
        }

        public String getFinancingAmount() {
            return financingAmount;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        public String getFundtypeurl() {
            return fundtypeurl;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        /**
         * Getter names such as getIsAnPan and getIsShortB follow JavaBeans naming, so bean tools
         * see properties isAnPan and isShortB matching the fields.
         */
        public int getIsAnPan() {
            return isAnPan;
        }

        public int getIsLockTrade() {
            return isLockTrade;
        }

        public String getIsShortB() {
            return isShortB;
        }

        public String getIsShortS() {
            return isShortS;
        }

        public String getLoanConfirm() {
            return loanConfirm;
        }

        public String getLoanTip() {
            return loanTip;
        }

        public String getLoanWarning() {
            return loanWarning;
        }

        public String getMarket() {
            return market;
        }

        public String getMaxBuyQuantity() {
            return maxBuyQuantity;
        }

        /**
         * maxSellQuantity is stored independently of maxBuyQuantity and cashMaxBuyQuantity;
         * nothing here keeps any relation among the three.
         */
        public String getMaxSellQuantity() {
            return maxSellQuantity;
        }

        public String getMktOrdWarning() {
            return mktOrdWarning;
        }

        public String getNetworkTip() {
            return networkTip;
        }

        public String getNoteMargin() {
            return noteMargin;
        }

        public int getOrderShortType() {
            return orderShortType;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this object's contents.
         */
        public List<OrderTypeListData> getOrderTypeList() {
            return orderTypeList;
        }

        public String getPrePostWarning() {
            return prePostWarning;
        }

        public String getQty() {
            return qty;
        }

        public String getShortBuyMsg() {
            return shortBuyMsg;
        }

        public String getShortBuyWarning() {
            return shortBuyWarning;
        }

        public String getShortMsg() {
            return shortMsg;
        }

        public String getShortWarning() {
            return shortWarning;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUsMarketPercent() {
            return usMarketPercent;
        }

        /**
         * Setters assign without checks, so null, empty or malformed text is accepted and silently
         * replaces any earlier value.
         */
        public void setAf(String af) {
            this.af = af;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setBtnBuy(String btnBuy) {
            this.btnBuy = btnBuy;
        }

        public void setBtnSell(String btnSell) {
            this.btnSell = btnSell;
        }

        public void setBuyingPower(String buyingPower) {
            this.buyingPower = buyingPower;
        }

        public void setCanShort(String canShort) {
            this.canShort = canShort;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCashMaxBuyQuantity(String cashMaxBuyQuantity) {
            this.cashMaxBuyQuantity = cashMaxBuyQuantity;
        }

        public void setConditionAmtTip(String conditionAmtTip) {
            this.conditionAmtTip = conditionAmtTip;
        }

        public void setConditionOrderImgs(ConditionOrderImgsDataBean conditionOrderImgs) {
            this.conditionOrderImgs = conditionOrderImgs;
        }

        public void setConditionOrderTip(String conditionOrderTip) {
            this.conditionOrderTip = conditionOrderTip;
        }

        public void setExtConditionTip(String extConditionTip) {
            this.extConditionTip = extConditionTip;
        }

        public void setFeeRateTitle(String feeRateTitle) {
            this.feeRateTitle = feeRateTitle;
        }

        public void setFeeRateValue(String feeRateValue) {
            this.feeRateValue = feeRateValue;
        }

        public void setFinancingAmount(String financingAmount) {
            this.financingAmount = financingAmount;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public void setFundtypeurl(String fundtypeurl) {
            this.fundtypeurl = fundtypeurl;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        public void setIsLockTrade(int isLockTrade) {
            this.isLockTrade = isLockTrade;
        }

        public void setIsShortB(String isShortB) {
            this.isShortB = isShortB;
        }

        public void setIsShortS(String isShortS) {
            this.isShortS = isShortS;
        }

        public void setLoanConfirm(String loanConfirm) {
            this.loanConfirm = loanConfirm;
        }

        public void setLoanTip(String loanTip) {
            this.loanTip = loanTip;
        }

        public void setLoanWarning(String loanWarning) {
            this.loanWarning = loanWarning;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMaxBuyQuantity(String maxBuyQuantity) {
            this.maxBuyQuantity = maxBuyQuantity;
        }

        public void setMaxSellQuantity(String maxSellQuantity) {
            this.maxSellQuantity = maxSellQuantity;
        }

        public void setMktOrdWarning(String mktOrdWarning) {
            this.mktOrdWarning = mktOrdWarning;
        }

        public void setNetworkTip(String networkTip) {
            this.networkTip = networkTip;
        }

        public void setNoteMargin(String noteMargin) {
            this.noteMargin = noteMargin;
        }

        public void setOrderShortType(int orderShortType) {
            this.orderShortType = orderShortType;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes the caller makes to that
         * list show through getOrderTypeList.
         */
        public void setOrderTypeList(List<OrderTypeListData> orderTypeList) {
            this.orderTypeList = orderTypeList;
        }

        public void setPrePostWarning(String prePostWarning) {
            this.prePostWarning = prePostWarning;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setShortBuyMsg(String shortBuyMsg) {
            this.shortBuyMsg = shortBuyMsg;
        }

        public void setShortBuyWarning(String shortBuyWarning) {
            this.shortBuyWarning = shortBuyWarning;
        }

        public void setShortMsg(String shortMsg) {
            this.shortMsg = shortMsg;
        }

        public void setShortWarning(String shortWarning) {
            this.shortWarning = shortWarning;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUsMarketPercent(String usMarketPercent) {
            this.usMarketPercent = usMarketPercent;
        }


        /**
         * Each URL comes in a plain form and a form suffixed _black; the class picks neither, so
         * the reader decides which of each pair to use. The fields are public with no getters or
         * setters, so they are read and written directly. JavaBeans introspection finds properties
         * only through accessor methods, so it does not report them.
         */
        public static class ConditionOrderImgsDataBean {
            public String fixedPointUrl;
            public String fixedPointUrl_black;
            public String trackPriceDiffUrl;
            public String trackPriceDiffUrl_black;
            public String trackTypeUrl;
            public String trackTypeUrl_black;
            public String trackUrl;
            public String trackUrl_black;
        }
    }
}
