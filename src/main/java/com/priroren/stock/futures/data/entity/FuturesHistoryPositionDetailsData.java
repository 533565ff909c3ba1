/*
 * Holds one parsed response about a closed futures position: a status code, a message and a data
 * payload. The payload carries a position summary and a list of execution records. The classes
 * have only default constructors, so each object starts empty and is filled through its setters.
 * PositionInfoBean exposes the summary through AbsShareDayTradeEntity: some interface methods read
 * its own fields, some return fixed values, and the rest pass the bean to ShareTradeDefaultsKt
 * helpers. No field is checked, so unset Strings stay null and the int flags stay 0, except
 * detailType, which starts at 1.
 */
package com.priroren.stock.futures.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class FuturesHistoryPositionDetailsData {

    /**
     * Stored as received and never interpreted here; callers decide which values mean success.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading the position or
     * the records.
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

    public static class DataBean {

        /**
         * The getter returns this same list object, so a caller that changes the list changes the
         * bean's state.
         */
        private List<ExeRecordBean> exeRecord;

        private PositionInfoBean positionInfo;

        public List<ExeRecordBean> getExeRecord() {
            return exeRecord;
        }

        public PositionInfoBean getPositionInfo() {
            return positionInfo;
        }

        public void setExeRecord(List<ExeRecordBean> exeRecord) {
            this.exeRecord = exeRecord;
        }

        public void setPositionInfo(PositionInfoBean positionInfo) {
            this.positionInfo = positionInfo;
        }

        /**
         * One execution of the closed position. Prices, quantities and amounts are all kept as
         * Strings, so no parsing, rounding or range check happens in this class. Unlike
         * ExecutionsBean in the open-position response, it does not implement Serializable.
         */
        public static class ExeRecordBean {
            /**
             * Any String is accepted; no set of allowed values is enforced here.
             */
            private String bsType;
            private String currentQuantity;
            private String dealAmount;
            private String dealAmountTitle;
            private String dealPriceTitle;
            private String exeTime;
            private String originQuantity;
            private String positionChangeTitle;
            private String price;
            private String quantity;
            private String quantityTitle;

            public String getBsType() {
                return bsType;
            }

            public String getCurrentQuantity() {
                return currentQuantity;
            }

            public String getDealAmount() {
                return dealAmount;
            }

            public String getDealAmountTitle() {
                return dealAmountTitle;
            }

            public String getDealPriceTitle() {
                return dealPriceTitle;
            }

            public String getExeTime() {
                return exeTime;
            }

            public String getOriginQuantity() {
                return originQuantity;
            }

            public String getPositionChangeTitle() {
                return positionChangeTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getQuantityTitle() {
                return quantityTitle;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCurrentQuantity(String currentQuantity) {
                this.currentQuantity = currentQuantity;
            }

            public void setDealAmount(String dealAmount) {
                this.dealAmount = dealAmount;
            }

            public void setDealAmountTitle(String dealAmountTitle) {
                this.dealAmountTitle = dealAmountTitle;
            }

            public void setDealPriceTitle(String dealPriceTitle) {
                this.dealPriceTitle = dealPriceTitle;
            }

            public void setExeTime(String exeTime) {
                this.exeTime = exeTime;
            }

            public void setOriginQuantity(String originQuantity) {
                this.originQuantity = originQuantity;
            }

            public void setPositionChangeTitle(String positionChangeTitle) {
                this.positionChangeTitle = positionChangeTitle;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setQuantityTitle(String quantityTitle) {
                this.quantityTitle = quantityTitle;
            }
        }

        /**
         * The interface methods read these fields: contractCode becomes the code, contractName the
         * name, exchangeCode the market, positionPoint the cost, closePositionPoint the current
         * price, positionsSecondsFormat the trade time and profitRateFormat the income rate.
         * profit, profitFormat and transId are reachable only through their own getters.
         */
        public static class PositionInfoBean implements AbsShareDayTradeEntity {
            private String closePositionDate;
            private String closePositionPoint;
            private String contractCode;
            private String contractName;
            private String currency;

            @Override
            public String stockCodeASDT() {
                return contractCode;
            }

            @Override
            public String stockNameASDT() {
                return contractName;
            }
            //恒指期货:市场
            @Override
            public String marketASDT() {
                return exchangeCode;
            }
                //持仓方向 1空仓 0多仓
            @Override
            public boolean isShortASDT() {
                // Only the stored value 1 gives true. The default 0, or any other number such as
                // 2, gives false.
                return  1 == isShort;
            }

            @Override
            public boolean isDlpASDT() {
                // Fixed at false, whatever the isDlp field holds. For example, with isDlp set to
                // 1, getIsDlp() returns true while this method still returns false.
                return false;
            }

            @Override
            public int dlpValueASDT() {
                // Passes the whole bean, so the helper can read any of its interface values.
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            @Override
            public String leverageMultipleASDT() {
                // Callers reading this through the interface must handle null.
                return null;
            }

            @Override
            public int titleTypeASDT() {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            /**
             * Declared between the interface methods, but it is an ordinary field of the bean like
             * the ones above.
             */
            private String exchangeCode;
            private String holdPositionsSeconds;
            /**
             * Kept as an int, while getIsDlp turns it into a boolean.
             */
            private int isDlp;
            private int isShort;
            /**
             * Renaming this field or its accessors also changes the property name that the setter
             * exposes.
             */
            private String openPositonDate;
            private String positionPoint;
            private String positionsSecondsFormat;
            private String profit;
            private String profitFormat;
            private String profitRate;
            private String profitRateFormat;

            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }
            private String transId;

            @Override
            public String transIdASDT() {
                // Returns the default subtitle, not the transId field.
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            @Override
            public String incomeRateASDT() {
                // Returns the preformatted rate, not the raw profitRate value.
                return profitRateFormat;
            }

            @Override
            public String innerCodeASDT() {
                return null;
            }

            @Override
            public String costASDT() {
                return positionPoint;
            }

            @Override
            public String currentPriceASDT() {
                // Reports the close point as the current price.
                return closePositionPoint;
            }

            @Override
            public String tradeTimeASDT() {
                // Returns the formatted hold duration rather than a date, so openPositonDate and
                // closePositionDate are not used through the interface.
                return positionsSecondsFormat;
            }

            @Override
            public String incomeASDT() {
                // Income comes from the default label helper, not from profit or profitFormat. The
                // open-position bean returns profitFormat here instead.
                return ShareTradeDefaultsKt.getDefaultLabel(this);
            }

            @Override
            public boolean isFuturesASDT() {
                return true;
            }

            @Override
            public boolean isHistoryPositionASDT() {
                // Returns true unless setDetailType has stored a value other than 1.
                return 1 == detailType;
            }

            /**
             * Starts at 1 so that a bean whose detailType was never set still reports itself as a
             * history position.
             */
            private int detailType=1;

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

            public int getDetailType() {
                return detailType;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public String getHoldPositionsSeconds() {
                return holdPositionsSeconds;
            }

            /**
             * Turns the stored int into a boolean, so only 1 gives true, even though setIsDlp
             * takes an int.
             */
            public boolean getIsDlp() {
                return 1 == isDlp;
            }

            /**
             * Returns the raw int, unlike getIsDlp, so callers compare it to 1 themselves or use
             * isShortASDT.
             */
            public int getIsShort() {
                return isShort;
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

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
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
        }
    }
}
