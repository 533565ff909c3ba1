/*
 * Holds a response listing closed futures positions: a code, a message and a list of DataBean
 * records. Each record implements AbsShareDayTradeEntity by mapping its fields onto the
 * interface's ASDT accessors, so shared trade-display code can treat futures history like other
 * trade entries. Some accessors return a field directly, such as cost from positionPoint and
 * current price from closePositionPoint. Others hand this object to a ShareTradeDefaultsKt helper
 * and return its result. The int flags isDlp and isShort become booleans by comparing them with 1.
 */
package com.priroren.stock.futures.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class FuturesDayHistoryPositionData {

    /**
     * Status code stored without checks; 0 when never set.
     */
    private int code;
    /**
     * Null until setData is called; the list is stored and returned as given, so its order and any
     * empty state come from the caller.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The ASDT methods make up the whole interface view of a record; some read fields and some
     * call ShareTradeDefaultsKt, and for the delegated ones the helper's code decides the result.
     */
    public static class DataBean implements AbsShareDayTradeEntity {

        private String closePositionDate;
        private String closePositionPoint;
        private String contractCode;
        private String contractName;
        private String currency;
        private String exchangeCode;
        private String guaranteeMoney;
        private String holdPositionsSeconds;
        /**
         * Only 1 counts as true in getIsDlp; 0, 2 or -1 all read as false.
         */
        private int isDlp;
        /**
         * Read as a boolean by isShortASDT using the same rule: only 1 means short.
         */
        private int isShort;
        private String leverage; //杠杆
        private String openPositonDate; //日期
        private String positionPoint;  //成本价
        private String positionsSecondsFormat; //日期
        private String profit; //盈亏额
        private String profitFormat;
        private String profitRate; //盈亏率
        private String profitRateFormat; //盈亏率
        private String transId;

        /**
         * The interface's cost is the stored positionPoint text, returned unparsed.
         */
        @Override
        public String costASDT() {
            return positionPoint;
        }

        /**
         * The record is a closed position, so its closing point is reported as the current price.
         */
        @Override
        public String currentPriceASDT() {
            return closePositionPoint;
        }

        /**
         * No field is read here; the value comes entirely from the shared helper, which receives
         * this record.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDlpValueASDT(this);
        }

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

        public String getGuaranteeMoney() {
            return guaranteeMoney;
        }

        public String getHoldPositionsSeconds() {
            return holdPositionsSeconds;
        }

        /**
         * Boolean view of the int field: after setIsDlp(1) it returns true, after setIsDlp(2) it
         * returns false.
         */
        public boolean getIsDlp() {
            return 1 == isDlp;
        }

        public int getIsShort() {
            return isShort;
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

        /**
         * Delegated to the shared helper rather than returning profit or profitFormat directly.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getIncomeASDT(this);
        }

        /**
         * Gives the preformatted profitRateFormat, not the raw profitRate.
         */
        @Override
        public String incomeRateASDT() {
            return profitRateFormat;
        }

        /**
         * Always null for these records, so callers of innerCodeASDT must handle null.
         */
        @Override
        public String innerCodeASDT() {
            return null;
        }

        /**
         * Returns true only when the isDlp field is 1.
         */
        @Override
        public boolean isDlpASDT() {
            // Routed through getIsDlp so that both accessors always give the same answer.
            return getIsDlp();
        }

        /**
         * Constant true: every record of this class is a futures entry.
         */
        @Override
        public boolean isFuturesASDT() {
            return true;
        }

        /**
         * Constant true, since this class only models closed positions.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return true;
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isSevenDayHidingShareASDT(this);
        }

        /**
         * Example: an isShort of 1 gives true; 0 or any other value gives false.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == isShort;
        }

        /**
         * Leverage text returned as stored, with no parsing.
         */
        @Override
        public String leverageMultipleASDT() {
            return leverage;
        }

        /**
         * The exchange code stands in as the market for shared code.
         */
        @Override
        public String marketASDT() {
            return exchangeCode;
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

        public void setGuaranteeMoney(String guaranteeMoney) {
            this.guaranteeMoney = guaranteeMoney;
        }

        public void setHoldPositionsSeconds(String holdPositionsSeconds) {
            this.holdPositionsSeconds = holdPositionsSeconds;
        }

        public void setIsDlp(int isDlp) {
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

        /**
         * The title comes from the shared helper, not from any field of this class.
         */
        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getShareTitle(this);
        }

        /**
         * The contract code and name fill the stock code and name slots of the interface.
         */
        @Override
        public String stockCodeASDT() {
            return contractCode;
        }

        @Override
        public String stockNameASDT() {
            return contractName;
        }

        /**
         * Trade time is positionsSecondsFormat, not openPositonDate or closePositionDate.
         */
        @Override
        public String tradeTimeASDT() {
            return positionsSecondsFormat;
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getTitleTypeASDT(this);
        }

        /**
         * Goes through the shared helper instead of returning the transId field directly.
         */
        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getTransIdASDT(this);
        }
    }
}
