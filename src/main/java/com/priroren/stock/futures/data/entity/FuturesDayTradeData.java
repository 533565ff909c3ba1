/*
 * Holds the reply that sets up a futures order form: a code and message around one DataBean with
 * contract identity, prices, limits, prompt texts, links and several option lists. The option
 * lists carry earn-rate and loss-rate choices, quantity choices and dlp type entries. The class
 * only stores values: numbers arrive and leave as strings, flags stay raw ints, and there is no
 * parsing, range check or defaulting. Each instance stands alone, and getters simply return what
 * was set, or null and 0 when nothing was.
 */
package com.priroren.stock.futures.data.entity;

import java.util.List;

/**
 * 描述：期货下单初始化接口返回数据
 */
public class FuturesDayTradeData {

    /**
     * Response status; left at 0 when never set.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; every read of the form fields goes through it.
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

    public static class DataBean {

        private String af;
        /**
         * Raw int flag with no boolean conversion, unlike the position entities that compare their
         * flags with 1; callers decide how to read it, and it is 0 when absent.
         */
        private int canShort;
        private String contractCode;
        private String contractDate;
        private String exchangeCode;
        private String im;
        private String leverage;
        /**
         * Plain int bound; nothing checks that minScale stays at or below maxScale, and both are 0
         * when absent.
         */
        private int maxScale;
        private int minScale;
        private String mm;
        private String multiplier;
        /**
         * Raw int flag returned unchanged; 0 when the field was never set.
         */
        private int needConfirm;
        private String networkTip;
        /**
         * Current price as text; nothing here parses it, so callers must handle null or
         * non-numeric text before doing arithmetic.
         */
        private String nowPrice;
        /**
         * Price step kept as text; any rounding to it is left to the caller, since this class does
         * no arithmetic.
         */
        private String priceStep;
        private String tips;
        private String transactionCostsRate;
        private String updownRate;
        private String varietyCode;
        private String confirmMsg;
        private String checkMsg;
        private String deadPriceTxt;
        private String dlpLossRateTip;
        private String dlpFee;
        private String defaultLossScale;
        private String dlpTip;
        private String fundInUrl;
        /**
         * Raw int, 0 when absent; no boolean view of it is offered here.
         */
        private int hasPosQty;
        private String currency;
        private String updownPrice;
        private String depositMoneyUrl;
        private String autoCloseRemind;
        /**
         * Raw int returned as is; like the other int flags here it reads 0 when unset.
         */
        private int fundAccount;
        /**
         * Raw int flag; this class attaches no meaning to any particular value.
         */
        private int isLockTrade;
        private String closeTime;
        private String intruductionUrl;
        private String notOpen;
        private String notOpenTitle;
        private String notOpenContent;
        private String notOpenRemind;
        /**
         * contractName has a getter but no setter, so only code that writes the field directly can
         * fill it; otherwise getContractName returns null.
         */
        private String contractName;
        /**
         * Refresh period handed to stopRefresh when the form is reloaded.
         */
        private String canUpdate;
        /**
         * These lists are stored and returned by reference with no copy, and a missing list reads
         * as null rather than empty.
         */
        private List<String> clossEarnRateList;
        private List<String> clossLossRateList;
        private List<DlpTypeListBean> dlpTypeList;
        /**
         * Quantity choices kept as strings in the order received; nothing sorts them or removes
         * duplicates.
         */
        private List<String> qtyList;

        public String getAf() {
            return af;
        }

        public int getCanShort() {
            return canShort;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractDate() {
            return contractDate;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public String getIm() {
            return im;
        }

        public String getLeverage() {
            return leverage;
        }

        public int getMaxScale() {
            return maxScale;
        }

        public int getMinScale() {
            return minScale;
        }

        public String getMm() {
            return mm;
        }

        public String getMultiplier() {
            return multiplier;
        }

        public int getNeedConfirm() {
            return needConfirm;
        }

        public String getNetworkTip() {
            return networkTip;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getPriceStep() {
            return priceStep;
        }

        public String getTips() {
            return tips;
        }

        public String getTransactionCostsRate() {
            return transactionCostsRate;
        }

        public String getUpdownRate() {
            return updownRate;
        }

        public String getVarietyCode() {
            return varietyCode;
        }

        public String getConfirmMsg() {
            return confirmMsg;
        }

        public String getCheckMsg() {
            return checkMsg;
        }

        public String getDeadPriceTxt() {
            return deadPriceTxt;
        }

        public String getDlpLossRateTip() {
            return dlpLossRateTip;
        }

        public String getDlpFee() {
            return dlpFee;
        }

        public String getDefaultLossScale() {
            return defaultLossScale;
        }

        public String getDlpTip() {
            return dlpTip;
        }

        public String getFundInUrl() {
            return fundInUrl;
        }

        public int getHasPosQty() {
            return hasPosQty;
        }

        public String getCurrency() {
            return currency;
        }

        public String getUpdownPrice() {
            return updownPrice;
        }

        public String getDepositMoneyUrl() {
            return depositMoneyUrl;
        }

        public String getAutoCloseRemind() {
            return autoCloseRemind;
        }

        public int getFundAccount() {
            return fundAccount;
        }

        public int getIsLockTrade() {
            return isLockTrade;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getIntruductionUrl() {
            return intruductionUrl;
        }

        public String getNotOpen() {
            return notOpen;
        }

        public String getNotOpenTitle() {
            return notOpenTitle;
        }

        public String getNotOpenContent() {
            return notOpenContent;
        }

        public String getNotOpenRemind() {
            return notOpenRemind;
        }

        public String getContractName() {
            return contractName;
        }

        /**
         * canUpdate has only this getter and no setter, so like contractName it is filled only by
         * writing the field directly.
         */
        public String getCanUpdate() {
            return canUpdate;
        }

        public List<String> getClossEarnRateList() {
            return clossEarnRateList;
        }

        public List<String> getClossLossRateList() {
            return clossLossRateList;
        }

        public List<DlpTypeListBean> getDlpTypeList() {
            return dlpTypeList;
        }

        public List<String> getQtyList() {
            return qtyList;
        }

        public void setAf(String af) {
            this.af = af;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public void setMaxScale(int maxScale) {
            this.maxScale = maxScale;
        }

        public void setMinScale(int minScale) {
            this.minScale = minScale;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }

        public void setMultiplier(String multiplier) {
            this.multiplier = multiplier;
        }

        public void setNeedConfirm(int needConfirm) {
            this.needConfirm = needConfirm;
        }

        public void setNetworkTip(String networkTip) {
            this.networkTip = networkTip;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setPriceStep(String priceStep) {
            this.priceStep = priceStep;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTransactionCostsRate(String transactionCostsRate) {
            this.transactionCostsRate = transactionCostsRate;
        }

        public void setUpdownRate(String updownRate) {
            this.updownRate = updownRate;
        }

        public void setVarietyCode(String varietyCode) {
            this.varietyCode = varietyCode;
        }

        public void setConfirmMsg(String confirmMsg) {
            this.confirmMsg = confirmMsg;
        }

        public void setCheckMsg(String checkMsg) {
            this.checkMsg = checkMsg;
        }

        public void setDeadPriceTxt(String deadPriceTxt) {
            this.deadPriceTxt = deadPriceTxt;
        }

        public void setDlpLossRateTip(String dlpLossRateTip) {
            this.dlpLossRateTip = dlpLossRateTip;
        }

        public void setDlpFee(String dlpFee) {
            this.dlpFee = dlpFee;
        }

        public void setDefaultLossScale(String defaultLossScale) {
            this.defaultLossScale = defaultLossScale;
        }

        public void setDlpTip(String dlpTip) {
            this.dlpTip = dlpTip;
        }

        public void setFundInUrl(String fundInUrl) {
            this.fundInUrl = fundInUrl;
        }

        public void setHasPosQty(int hasPosQty) {
            this.hasPosQty = hasPosQty;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setUpdownPrice(String updownPrice) {
            this.updownPrice = updownPrice;
        }

        public void setDepositMoneyUrl(String depositMoneyUrl) {
            this.depositMoneyUrl = depositMoneyUrl;
        }

        public void setAutoCloseRemind(String autoCloseRemind) {
            this.autoCloseRemind = autoCloseRemind;
        }

        public void setFundAccount(int fundAccount) {
            this.fundAccount = fundAccount;
        }

        public void setIsLockTrade(int isLockTrade) {
            this.isLockTrade = isLockTrade;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setIntruductionUrl(String intruductionUrl) {
            this.intruductionUrl = intruductionUrl;
        }

        public void setNotOpen(String notOpen) {
            this.notOpen = notOpen;
        }

        public void setNotOpenTitle(String notOpenTitle) {
            this.notOpenTitle = notOpenTitle;
        }

        public void setNotOpenContent(String notOpenContent) {
            this.notOpenContent = notOpenContent;
        }

        public void setNotOpenRemind(String notOpenRemind) {
            this.notOpenRemind = notOpenRemind;
        }

        public void setClossEarnRateList(List<String> clossEarnRateList) {
            this.clossEarnRateList = clossEarnRateList;
        }

        public void setClossLossRateList(List<String> clossLossRateList) {
            this.clossLossRateList = clossLossRateList;
        }

        public void setDlpTypeList(List<DlpTypeListBean> dlpTypeList) {
            this.dlpTypeList = dlpTypeList;
        }

        public void setQtyList(List<String> qtyList) {
            this.qtyList = qtyList;
        }

        /**
         * One selectable dlp option: dlpType and dlpMinutes hold the values and the two ...Name
         * strings hold their matching names. All four are strings that are never parsed.
         */
        public static class DlpTypeListBean {

            private String dlpMinutes;
            private String dlpMinutesName;
            private String dlpType;
            private String dlpTypeName;

            public String getDlpMinutes() {
                return dlpMinutes;
            }

            public String getDlpMinutesName() {
                return dlpMinutesName;
            }

            public String getDlpType() {
                return dlpType;
            }

            public String getDlpTypeName() {
                return dlpTypeName;
            }

            public void setDlpMinutes(String dlpMinutes) {
                this.dlpMinutes = dlpMinutes;
            }

            public void setDlpMinutesName(String dlpMinutesName) {
                this.dlpMinutesName = dlpMinutesName;
            }

            public void setDlpType(String dlpType) {
                this.dlpType = dlpType;
            }

            public void setDlpTypeName(String dlpTypeName) {
                this.dlpTypeName = dlpTypeName;
            }
        }
    }
}
