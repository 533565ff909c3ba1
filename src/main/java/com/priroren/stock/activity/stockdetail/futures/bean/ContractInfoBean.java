/*
 * Holds the contract information response: a numeric code, a message and a DataBean with the
 * contract's descriptive fields. ContractInfoPresenterImpl builds it from the response text with
 * GsonHelper. The presenter shows it only when getCode() is 1 and getData() is not null, and
 * otherwise shows an error view. The bean itself does no parsing, checking or conversion; every
 * value is stored and returned as received.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

public class ContractInfoBean {

    /**
     * ContractInfoPresenterImpl compares this with 1. As an int field it starts at 0, so unless
     * the parsed text sets it, the presenter goes to its error view.
     */
    private int code;
    private String message;
    /**
     * Null when the response carries no data block; the presenter treats that as an error even if
     * code is 1.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one contract. Text fields stay null and int fields stay 0 unless the parsed
     * text fills them, so readers must handle both.
     */
    public static class DataBean {

        private String contractCode;
        private String contractName;
        /**
         * Dates such as this one and listingDate are kept as plain strings; any comparison or
         * formatting has to parse them first.
         */
        private String lastTradeDate;
        private String varietyCode;
        private String varietyName;
        private String exchangeCode;
        private String exchangeName;
        private String targetName;
        /**
         * Size, value and the two margin fields are strings rather than numbers, so arithmetic on
         * them needs an explicit parse that can fail on empty or malformed text.
         */
        private String contractSize;
        private String contractValue;
        /**
         * Flags such as isExpired, canShort, nightMarket and isDlp are plain ints with no mapping
         * to boolean here; callers decide which values count as set.
         */
        private int isExpired;
        private String quoteUnit;
        private int canShort;
        private String tradingTime;
        /**
         * Leverage, multiplier and lots are whole numbers; a fractional value cannot be held in
         * these fields.
         */
        private int leverage;
        private String currency;
        private String timeZone;
        private String contractType;
        private String listingDate;
        private int nightMarket;
        private int isDlp;
        private String maintMargin;
        private String initialMargin;
        private int lifeStatus;
        private int multiplier;
        private String deliveryMonth;
        private int lots;

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getLastTradeDate() {
            return lastTradeDate;
        }

        public String getVarietyCode() {
            return varietyCode;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public String getExchangeName() {
            return exchangeName;
        }


        public String getTargetName() {
            return targetName;
        }

        public String getContractSize() {
            return contractSize;
        }

        public String getContractValue() {
            return contractValue;
        }

        /**
         * Returns the raw int, which is 0 both when the value was 0 and when it was never set, so
         * the two cases can't be told apart here.
         */
        public int getIsExpired() {
            return isExpired;
        }

        public String getQuoteUnit() {
            return quoteUnit;
        }

        public int getCanShort() {
            return canShort;
        }

        public String getTradingTime() {
            return tradingTime;
        }

        public int getLeverage() {
            return leverage;
        }

        public String getCurrency() {
            return currency;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getContractType() {
            return contractType;
        }

        public String getListingDate() {
            return listingDate;
        }

        public int getNightMarket() {
            return nightMarket;
        }

        public int getIsDlp() {
            return isDlp;
        }

        public String getMaintMargin() {
            return maintMargin;
        }

        public String getInitialMargin() {
            return initialMargin;
        }

        /**
         * Returned as stored; no meaning is attached to its values in this class.
         */
        public int getLifeStatus() {
            return lifeStatus;
        }

        public int getMultiplier() {
            return multiplier;
        }

        public String getDeliveryMonth() {
            return deliveryMonth;
        }


        public int getLots() {
            return lots;
        }

        /**
         * Setters only assign. No setter validates, trims or converts, so whatever is passed here
         * is what the getters later return.
         */
        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setLastTradeDate(String lastTradeDate) {
            this.lastTradeDate = lastTradeDate;
        }

        public void setVarietyCode(String varietyCode) {
            this.varietyCode = varietyCode;
        }

        public void setVarietyName(String varietyName) {
            this.varietyName = varietyName;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }


        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setContractSize(String contractSize) {
            this.contractSize = contractSize;
        }

        public void setContractValue(String contractValue) {
            this.contractValue = contractValue;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setQuoteUnit(String quoteUnit) {
            this.quoteUnit = quoteUnit;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setTradingTime(String tradingTime) {
            this.tradingTime = tradingTime;
        }

        public void setLeverage(int leverage) {
            this.leverage = leverage;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setListingDate(String listingDate) {
            this.listingDate = listingDate;
        }

        public void setNightMarket(int nightMarket) {
            this.nightMarket = nightMarket;
        }

        public void setIsDlp(int isDlp) {
            this.isDlp = isDlp;
        }

        public void setMaintMargin(String maintMargin) {
            this.maintMargin = maintMargin;
        }

        public void setInitialMargin(String initialMargin) {
            this.initialMargin = initialMargin;
        }

        public void setLifeStatus(int lifeStatus) {
            this.lifeStatus = lifeStatus;
        }

        public void setMultiplier(int multiplier) {
            this.multiplier = multiplier;
        }

        public void setDeliveryMonth(String deliveryMonth) {
            this.deliveryMonth = deliveryMonth;
        }

        public void setLots(int lots) {
            this.lots = lots;
        }
    }
}
