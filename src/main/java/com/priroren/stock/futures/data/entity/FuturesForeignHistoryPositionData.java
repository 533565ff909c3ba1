/*
 * Models the futures history-position list reply: a code and message around a list of DataBean
 * rows. Each row implements AbsShareDayTradeEntity so shared trade-card code can read it, and
 * MultiItemEntity so a multi-type list adapter can place it. Here the dlp flag is a string, and it
 * decides both isDlpASDT and whether leverage is shown. Income comes straight from profitFormat
 * rather than from the shared helper. isFirstPosition and isLastPosition are plain public fields
 * that nothing in this class reads or writes.
 */
package com.priroren.stock.futures.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * 描述：期货历史持仓
 */
public class FuturesForeignHistoryPositionData {

    private int code;
    private String message;
    /**
     * Rows in the order they were set; null, not an empty list, when absent.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements AbsShareDayTradeEntity, MultiItemEntity {

        /**
         * Public mutable flags with no accessors; they start false and no method in this class
         * changes them.
         */
        public boolean isFirstPosition;//是否是第一个
        public boolean isLastPosition;//是否是最后一个

        private String closePositionDate;
        private String closePositionPoint;
        private String contractCode;
        private String contractName;
        private String currency;
        private String exchangeCode;
        private String holdPositionsSeconds;
        /**
         * Kept as a string; only the exact text "1" counts as set in isDlpASDT and
         * leverageMultipleASDT.
         */
        private String isDlp;
        private int isShort;
        private String leverage;
        private String openPositonDate;
        private String positionPoint;
        private String positionsSecondsFormat;
        private String profit;
        private String profitFormat;
        private String profitRate;
        private String profitRateFormat;
        private String transId;

        public String getClosePositionDate() {
            return closePositionDate;
        }

        public String getClosePositionPoint() {
            return closePositionPoint;
        }

        public String getContractCode() {
            return contractCode;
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

        public String getHoldPositionsSeconds() {
            return holdPositionsSeconds;
        }

        public String getIsDlp() {
            return isDlp;
        }

        public String getLeverage() {
            return leverage;
        }

        public String getOpenPositonDate() {
            return openPositonDate;
        }

        public String getPositionPoint() {
            return positionPoint;
        }

        public String getPositionsSecondsFormat() {
            return positionsSecondsFormat;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitFormat() {
            return profitFormat;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getProfitRateFormat() {
            return profitRateFormat;
        }

        public String getTransId() {
            return transId;
        }

        public void setClosePositionDate(String closePositionDate) {
            this.closePositionDate = closePositionDate;
        }

        public void setClosePositionPoint(String closePositionPoint) {
            this.closePositionPoint = closePositionPoint;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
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

        public void setHoldPositionsSeconds(String holdPositionsSeconds) {
            this.holdPositionsSeconds = holdPositionsSeconds;
        }

        public void setIsDlp(String isDlp) {
            this.isDlp = isDlp;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        public void setOpenPositonDate(String openPositonDate) {
            this.openPositonDate = openPositonDate;
        }

        public void setPositionPoint(String positionPoint) {
            this.positionPoint = positionPoint;
        }

        public void setPositionsSecondsFormat(String positionsSecondsFormat) {
            this.positionsSecondsFormat = positionsSecondsFormat;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitFormat(String profitFormat) {
            this.profitFormat = profitFormat;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public void setProfitRateFormat(String profitRateFormat) {
            this.profitRateFormat = profitRateFormat;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        @Override
        public int getItemType() {
            // Every row returns the same constant, so a multi-type adapter uses whatever layout it
            // registers under this value for all of them.
            return 1012;
        }

        @Override
        public boolean isFuturesASDT() {
            return true;//期货为true
        }

        public boolean isShort() {
            // Only 1 means short; 0, 2 or an unset field all give false.
            return 1 == isShort;
        }

        @Override
        public boolean isShortASDT() {
            return isShort();
        }

        @Override
        public boolean isDlpASDT() {
            // Null-safe because the literal is the receiver: null, "0", "01" and "true" all give
            // false.
            return "1".equals(isDlp);//是否为即时平仓
        }

        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultTransId(this);
        }

        @Override
        public String marketASDT() {
            return exchangeCode;
        }

        @Override
        public String stockCodeASDT() {
            return contractCode;
        }

        @Override
        public String stockNameASDT() {
            return contractName;
        }

        @Override
        public String tradeTimeASDT() {
            return positionsSecondsFormat;
        }

        @Override
        public String incomeASDT() {
            // Income is the preformatted profitFormat string itself, not a value computed by the
            // shared helper.
            return profitFormat;
        }

        @Override
        public String incomeRateASDT() {
            return profitRateFormat;
        }

        @Override
        public String costASDT() {
            return positionPoint;
        }

        @Override
        public String currentPriceASDT() {
            return closePositionPoint;
        }

        @Override
        public String leverageMultipleASDT() {
            // Leverage shows only on dlp rows: with isDlp "1" and leverage "10" it returns "10",
            // and with any other isDlp it returns an empty string rather than null.
            return "1".equals(isDlp) ? leverage : "";
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public String innerCodeASDT() {
            // Always null for these rows.
            return null;
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            // Hidden flag comes from ShareTradeDefaultsKt for this row; no field here stores it.
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isHistoryPositionASDT() {
            // Constant true for every row, whatever its dates hold.
            return true;
        }
    }
}
