/*
 * Holds a trading-parameters response for one futures contract: an integer code, a message and a
 * single nested DataBean payload. The payload carries prices, quantity caps, margin figures,
 * buying power, and the display text and links used by plain, conditional and stop orders. There
 * is no logic here: each setter stores its argument unchanged and each getter returns the stored
 * value. Nothing is validated or derived, so callers must check for nulls, parse the numeric
 * strings and keep related fields consistent themselves. The isDlp field has no setX method; it is
 * written through the getIsdlp(int) overload.
 */
package com.priroren.stock.futures.data.entity;

//交易常用的数据
public class FuturesCommonTradeData {

    /**
     * Status code stored without checks; if it is never set it reads as 0, and this class never
     * compares it with anything.
     */
    private int code;
    /**
     * The whole payload hangs off this one reference, which stays null until setData is called, so
     * getData() callers must handle null before reading any trading field.
     */
    private DataBean data;
    /**
     * Text that accompanies code; null when never set.
     */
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
     * Static nested, so it can be created and filled without an outer instance. Every setter
     * assigns its argument as given, with no range or null checks, and no field is computed from
     * another.
     */
    public static class DataBean {

        /**
         * Primitive int fields such as update, canShort, available and multiplier read as 0 when
         * absent, while String fields read as null; keep that difference in mind when testing for
         * a missing value.
         */
        private int update;
        private String varietyCode;
        private int canShort;
        private int available;
        private String contractDate;
        private String exchangeCode;
        private String contractCode;
        /**
         * Prices are kept as text exactly as supplied, so any rounding or arithmetic, such as
         * snapping a price to priceStep, needs parsing elsewhere first.
         */
        private String nowPrice;
        private String priceStep;
        private int multiplier;
        /**
         * Read through getBsType() and written through setBstype(); the two accessor names differ
         * in capitalisation, so code that looks the property up by name must use the spelling of
         * the accessor it calls.
         */
        private String bstype;
        /**
         * quantity and qty are separate String fields and maxQuantity is an int; this class never
         * checks one against another, so any of them can go out of step.
         */
        private String quantity;
        /**
         * Upper bound held as a plain int; no setter compares quantity, qty or lots against it.
         */
        private int maxQuantity;
        private String warning;
        private String warningConfirm;

        /**
         * The three margin figures are stored independently as text, and the class does not relate
         * one to another or to cash or buyingPower.
         */
        private String imr;// 初始保证金(IMR)
        private String im;//保证金(IM)
        private String mm;//  维持保证金(MM)

        /**
         * Stored as text like the margins; an empty or non-numeric string passes through
         * unchanged.
         */
        private String buyingPower;
        private String cash;
        /**
         * Separate buy and sell caps, independent of maxQuantity; all three default to 0 when not
         * set.
         */
        private int maxBuyQty;
        private int maxSellQty;
        private String loanWarning;
        private String contractName;
        private String lifeType;

        /**
         * Related short-side flags use different types: conditionType and isShort are Strings
         * while orderShortType is an int, so they must be compared with equals and ==
         * respectively.
         */
        private String conditionType;
        private int orderShortType;
        private String isShort;
        private String conditionHelpUrl;//条件单帮助连接
        private String conditionSellName;//卖出时的title
        private String conditionBuyName;//买入时的title
        private String conditionEarnMsg;
        private String conditionLossMsg;
        private String conditionWarning;
        /**
         * Price change and change rate are both text, and neither is derived from nowPrice here.
         */
        private String updownPrice;//涨跌幅——价格
        private String updownRate;//涨跌幅——比例

        private String loanConfirm;
        private String loanTip;//预存保证金说明文案。
        private String noteMargin;
        private String networkTip;//网络延迟。
        private String fundInUrl;//存钱的Url。
        /**
         * Written only by the getIsdlp(int) overload at the end of the class and read only by
         * getIsdlp().
         */
        private int isDlp;

        /**
         * Kept as text like the other amounts; this class gives it no meaning.
         */
        private String af;
        private String financingAmount;
        private String qty; //委托数量
        private String lots;

        private String sellName;
        private String buyName;

        private String shortMsg;
        private String shortWarning;
        /**
         * Paired with isShortB: one supplies the title for the selling side and the other for the
         * buying side, so a caller picks between them by order direction.
         */
        private String isShortS; //做空平仓或卖出的title
        private String shortBuyMsg;
        private String shortBuyWarning;
        private String isShortB; //做多或者买入的title
        private String helpUrl;//帮助连接
        private String currency;
        private String feeRateTitle;
        private String feeRateValue;

        //止盈止损
        private String triggerPrice; //止盈止损 默认填充点位
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int isLockTrade;


        public String getAf() {
            return af;
        }

        /**
         * Returns the raw int; 0 when the value was never set.
         */
        public int getAvailable() {
            return available;
        }

        /**
         * Returns the bstype field, which is set through setBstype.
         */
        public String getBsType() {
            return bstype;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getBuyingPower() {
            return buyingPower;
        }

        /**
         * Raw int flag; this class maps no value of it to a boolean.
         */
        public int getCanShort() {
            return canShort;
        }

        public String getCash() {
            return cash;
        }

        public String getConditionBuyName() {
            return conditionBuyName;
        }

        public String getConditionEarnMsg() {
            return conditionEarnMsg;
        }

        public String getConditionHelpUrl() {
            return conditionHelpUrl;
        }

        public String getConditionLossMsg() {
            return conditionLossMsg;
        }

        public String getConditionSellName() {
            return conditionSellName;
        }

        public String getConditionType() {
            return conditionType;
        }

        public String getConditionWarning() {
            return conditionWarning;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractDate() {
            return contractDate;
        }

        public String getContractName() {
            return contractName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExchangeCode() {
            return exchangeCode;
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

        public String getFundInUrl() {
            return fundInUrl;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public String getIm() {
            return im;
        }

        public String getImr() {
            return imr;
        }

        public int getIsLockTrade() {
            return isLockTrade;
        }

        public String getIsShort() {
            return isShort;
        }

        public String getIsShortB() {
            return isShortB;
        }

        public String getIsShortS() {
            return isShortS;
        }

        /**
         * Returns the stored int as is, unlike the history DataBean in
         * FuturesDayHistoryPositionData, which turns its isDlp into a boolean.
         */
        public int getIsdlp() {
            return isDlp;
        }

        public String getLifeType() {
            return lifeType;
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

        public String getLots() {
            return lots;
        }

        public int getMaxBuyQty() {
            return maxBuyQty;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public int getMaxSellQty() {
            return maxSellQty;
        }

        public String getMm() {
            return mm;
        }

        /**
         * Plain int with no lower bound; 0 when never set, which any division by it must guard
         * against.
         */
        public int getMultiplier() {
            return multiplier;
        }

        public String getNetworkTip() {
            return networkTip;
        }

        public String getNoteMargin() {
            return noteMargin;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public int getOrderShortType() {
            return orderShortType;
        }

        public String getPriceStep() {
            return priceStep;
        }

        public String getQty() {
            return qty;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSellName() {
            return sellName;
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

        /**
         * Default fill value for the stop order price, returned as text without parsing.
         */
        public String getTriggerPrice() {
            return triggerPrice;
        }

        public int getUpdate() {
            return update;
        }

        public String getUpdownPrice() {
            return updownPrice;
        }

        public String getUpdownRate() {
            return updownRate;
        }

        public String getVarietyCode() {
            return varietyCode;
        }

        public String getWarning() {
            return warning;
        }

        public String getWarningConfirm() {
            return warningConfirm;
        }

        public void setAf(String af) {
            this.af = af;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        /**
         * Writes the field read by getBsType().
         */
        public void setBstype(String bstype) {
            this.bstype = bstype;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public void setBuyingPower(String buyingPower) {
            this.buyingPower = buyingPower;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setConditionBuyName(String conditionBuyName) {
            this.conditionBuyName = conditionBuyName;
        }

        public void setConditionEarnMsg(String conditionEarnMsg) {
            this.conditionEarnMsg = conditionEarnMsg;
        }

        public void setConditionHelpUrl(String conditionHelpUrl) {
            this.conditionHelpUrl = conditionHelpUrl;
        }

        public void setConditionLossMsg(String conditionLossMsg) {
            this.conditionLossMsg = conditionLossMsg;
        }

        public void setConditionSellName(String conditionSellName) {
            this.conditionSellName = conditionSellName;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
        }

        public void setConditionWarning(String conditionWarning) {
            this.conditionWarning = conditionWarning;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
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

        public void setFundInUrl(String fundInUrl) {
            this.fundInUrl = fundInUrl;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public void setImr(String imr) {
            this.imr = imr;
        }

        public void setIsLockTrade(int isLockTrade) {
            this.isLockTrade = isLockTrade;
        }

        public void setIsShort(String isShort) {
            this.isShort = isShort;
        }

        public void setIsShortB(String isShortB) {
            this.isShortB = isShortB;
        }

        public void setIsShortS(String isShortS) {
            this.isShortS = isShortS;
        }

        public void setLifeType(String lifeType) {
            this.lifeType = lifeType;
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

        public void setLots(String lots) {
            this.lots = lots;
        }

        public void setMaxBuyQty(int maxBuyQty) {
            this.maxBuyQty = maxBuyQty;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMaxSellQty(int maxSellQty) {
            this.maxSellQty = maxSellQty;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }

        public void setMultiplier(int multiplier) {
            this.multiplier = multiplier;
        }

        public void setNetworkTip(String networkTip) {
            this.networkTip = networkTip;
        }

        public void setNoteMargin(String noteMargin) {
            this.noteMargin = noteMargin;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setOrderShortType(int orderShortType) {
            this.orderShortType = orderShortType;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }

        /**
         * Stored separately from quantity; setting one does not change the other.
         */
        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSellName(String sellName) {
            this.sellName = sellName;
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

        public void setTriggerPrice(String triggerPrice) {
            this.triggerPrice = triggerPrice;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        public void setUpdownPrice(String updownPrice) {
            this.updownPrice = updownPrice;
        }

        public void setUpdownRate(String updownRate) {
            this.updownRate = updownRate;
        }

        public void setVarietyCode(String varietyCode) {
            this.varietyCode = varietyCode;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public void setWarningConfirm(String warningConfirm) {
            this.warningConfirm = warningConfirm;
        }

        /**
         * In spite of the get prefix this overload returns nothing and stores its argument in
         * isDlp; it is the only method in the class that writes that field.
         */
        public void getIsdlp(int isDlp) {
            this.isDlp = isDlp;
        }
    }
}
