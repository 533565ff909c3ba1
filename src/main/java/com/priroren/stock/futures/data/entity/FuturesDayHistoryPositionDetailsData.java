/*
 * Models the reply to a futures history-position detail request: a code and message around a
 * DataBean that pairs one closed position with the list of executions behind it. The position half
 * implements AbsShareDayTradeEntity. Some of its interface methods return one of its own fields
 * directly. The others pass the whole object to ShareTradeDefaultsKt for the transaction id,
 * income, title, order, index and hidden flag. The execution half only holds strings. Nothing here
 * parses or checks values: amounts stay the strings they were set to, and unset fields read as
 * null, or 0 for the ints.
 */
package com.priroren.stock.futures.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class FuturesDayHistoryPositionDetailsData {

    /**
     * Response status; an unset int reads as 0, so within this class a 0 status looks the same as
     * a missing one.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so a chain such as getData().getPositionInfo() needs a null check
     * first.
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
        private PositionInfoBean positionInfo;
        /**
         * Held and returned by reference exactly as set; getExeRecord gives null, not an empty
         * list, when nothing was set.
         */
        private List<ExeRecordBean> exeRecord;

        public PositionInfoBean getPositionInfo() {
            return positionInfo;
        }

        public List<ExeRecordBean> getExeRecord() {
            return exeRecord;
        }

        public void setPositionInfo(PositionInfoBean positionInfo) {
            this.positionInfo = positionInfo;
        }

        public void setExeRecord(List<ExeRecordBean> exeRecord) {
            this.exeRecord = exeRecord;
        }

        /**
         * Adapts one closed futures position to AbsShareDayTradeEntity. Market, code, name, cost,
         * current price, leverage, trade time and income rate come straight from single fields.
         * Transaction id, income, title, order, index and the hidden flag are whatever
         * ShareTradeDefaultsKt computes from this object.
         */
        public static class PositionInfoBean implements AbsShareDayTradeEntity {

            private String closePositionDate;
            private String closePositionPoint;
            private String contractCode;
            private String contractName;
            private String currency;
            private String exchangeCode;
            private String guaranteeMoney;
            private String holdPositionsSeconds;
            /**
             * Raw int flag; getIsDlp treats only the value 1 as set.
             */
            private int isDlp;
            /**
             * Raw int flag; isShortASDT treats only 1 as short, while getIsShort hands back the
             * number unchanged.
             */
            private int isShort;
            private String leverage;
            /**
             * Field and accessor names keep this exact spelling, so anything that matches by name
             * expects openPositonDate.
             */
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

            public String getGuaranteeMoney() {
                return guaranteeMoney;
            }

            public String getHoldPositionsSeconds() {
                return holdPositionsSeconds;
            }

            /**
             * Turns the int into a boolean: 1 gives true, while 0, 2, -1 or an unset field give
             * false. The setter takes the raw int, so the getter and setter do not share one type.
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
             * The result is what ShareTradeDefaultsKt.getDefaultTransId returns for this whole
             * entity, not the transId field read directly.
             */
            @Override
            public String transIdASDT() {
                return ShareTradeDefaultsKt.getDefaultTransId(this);
            }

            @Override
            public String incomeASDT() {
                // Income is not read from profit or profitFormat here; it comes from
                // ShareTradeDefaultsKt.getDefaultIncome applied to this entity.
                return ShareTradeDefaultsKt.getDefaultIncome(this);
            }

            @Override
            public String incomeRateASDT() {
                // Hands back the preformatted rate string rather than profitRate, so no formatting
                // happens in this class.
                return profitRateFormat;
            }

            @Override
            public boolean isFuturesASDT() {
                return true;//期货为true
            }

            @Override
            public boolean isDlpASDT() {
                // Constant true: the isDlp field has no effect on this result, and only getIsDlp
                // reads that field.
                return true;//是否为即时平仓
            }

            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            @Override
            public String tradeTimeASDT() {
                // The trade-time slot carries the formatted holding-duration string, not either of
                // the two date fields.
                return positionsSecondsFormat;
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
            public String costASDT() {
                // The cost slot is filled from positionPoint.
                return positionPoint;
            }

            @Override
            public String currentPriceASDT() {
                // The current-price slot carries the closing point, so together with costASDT the
                // card shows positionPoint against closePositionPoint.
                return closePositionPoint;
            }

            @Override
            public String leverageMultipleASDT() {
                return leverage;
            }

            @Override
            public int titleTypeASDT() {
                // Order value comes from the shared helper; this class stores no order of its own.
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public int dlpValueASDT() {
                // Index value comes from the shared helper for this entity; no field here holds
                // it.
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            @Override
            public String innerCodeASDT() {
                // Always null, so callers of innerCodeASDT must accept a null code for this type.
                return null;
            }

            @Override
            public boolean isSevenDayHidingShareASDT() {
                // Hidden flag is decided by ShareTradeDefaultsKt.isDefaultHidden from this entity,
                // not by any field here.
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }

            @Override
            public boolean isHistoryPositionASDT() {
                // Constant true marks every instance as a history position whatever its dates
                // hold.
                return true;
            }

            @Override
            public boolean isShortASDT() {
                return 1 == isShort;
            }
        }

        /**
         * One execution record of the position. Several values have a matching ...Title string
         * beside them, such as commission, dealAmount and quantity. Every amount is kept as an
         * unparsed string.
         */
        public static class ExeRecordBean {
            private String bsType;
            private String commission;
            private String commissionTitle;
            private String dealAmount;
            private String dealAmountTitle;
            private String dealPriceTitle;
            private String exeTime;
            /**
             * Backs getNewQuantity and setNewQuantity. The accessor name differs from the field
             * name, so matching by field uses currentQuantity while matching by property uses
             * newQuantity.
             */
            private String currentQuantity;
            private String originQuantity;
            private String positionChangeTitle;
            private String price;
            private String quantity;
            private String quantityTitle;

            public String getBsType() {
                return bsType;
            }

            public String getCommission() {
                return commission;
            }

            public String getCommissionTitle() {
                return commissionTitle;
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

            public String getNewQuantity() {
                return currentQuantity;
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

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setCommissionTitle(String commissionTitle) {
                this.commissionTitle = commissionTitle;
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

            public void setNewQuantity(String currentQuantity) {
                this.currentQuantity = currentQuantity;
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
    }
}
