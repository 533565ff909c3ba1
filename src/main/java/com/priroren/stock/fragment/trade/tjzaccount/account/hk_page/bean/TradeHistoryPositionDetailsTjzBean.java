/*
 * Holds the response for one closed position's history: a code and message wrapping a DataBean,
 * which carries one TransactionInfoBean summary and a list of DetailsBean records, each with its
 * own FeeListBean entries. TransactionInfoBean adapts the summary to AbsShareDayTradeEntity. It
 * picks cost and current price by the isShort flag and hands several share-card values to
 * ShareTradeDefaultsKt. The summary reports item type 1000 and each DetailsBean reports 1002, so
 * both kinds can sit in one multi-type adapter list with separate view types. Every bean here is a
 * plain mutable holder with no checks: unset strings stay null and unset ints stay 0.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * The data field stays null until setData is called, so a caller chaining
 * getData().getTransactionInfo() or getData().getDetails() has to check each step for null first.
 */
public class TradeHistoryPositionDetailsTjzBean {

    /**
     * Holds 0 when never set, since it is a primitive int.
     */
    private int code;
    private String message;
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
     * The summary and the record list are set independently. Either may be null, and details may
     * also be empty. Nothing here checks that the records belong to the summary beyond holding
     * them together.
     */
    public static class DataBean {

        private TransactionInfoBean transactionInfo;
        private List<DetailsBean> details;

        public TransactionInfoBean getTransactionInfo() {
            return transactionInfo;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setTransactionInfo(TransactionInfoBean transactionInfo) {
            this.transactionInfo = transactionInfo;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Carries the same fields and the same AbsShareDayTradeEntity mapping as
         * TradeHistoryPositionTjzBean.DataBean. It also implements MultiItemEntity so it can head
         * a mixed adapter list. A change to the mapping here should usually be mirrored there so
         * both screens agree.
         */
        public static class TransactionInfoBean implements AbsShareDayTradeEntity, MultiItemEntity {

            private String symbol;
            private String stockName;
            private String innerCode;
            private String market;
            private String detailMarket;
            private String openTime;
            private String closeTime;
            private String buyPrice;
            private String sellPrice;
            private int transId;
            /**
             * Only the value 1 counts as short in the methods below. The default 0, and any other
             * number, is treated as long.
             */
            private int isShort;
            private String profit;
            private String profitRate;
            private String holdTime;
            /**
             * Stored and exposed only through its getter and setter. None of the interface methods
             * in this class read it.
             */
            private String beforetradingstatus;

            public String getSymbol() {
                return symbol;
            }

            public String getStockName() {
                return stockName;
            }

            public String getInnerCode() {
                return innerCode;
            }

            public String getMarket() {
                return market;
            }

            public String getDetailMarket() {
                return detailMarket;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public int getTransId() {
                return transId;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getProfit() {
                return profit;
            }

            public String getProfitRate() {
                return profitRate;
            }

            public String getHoldTime() {
                return holdTime;
            }

            public String getBeforetradingstatus() {
                return beforetradingstatus;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setInnerCode(String innerCode) {
                this.innerCode = innerCode;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setDetailMarket(String detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public void setBuyPrice(String buyPrice) {
                this.buyPrice = buyPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setProfitRate(String profitRate) {
                this.profitRate = profitRate;
            }

            public void setHoldTime(String holdTime) {
                this.holdTime = holdTime;
            }

            public void setBeforetradingstatus(String beforetradingstatus) {
                this.beforetradingstatus = beforetradingstatus;
            }

            /**
             * Returns true for every instance, whatever the field values.
             */
            @Override
            public boolean isHistoryPositionASDT() {
                return true;
            }

            /**
             * A short position is opened by selling, so its cost is the sell price. For example,
             * isShort 1 with buyPrice "9.5" and sellPrice "10" gives "10", while isShort 0 gives
             * "9.5". The string is passed through unparsed and may be null.
             */
            @Override
            public String costASDT() {
                return isShort == 1 ? sellPrice : buyPrice;
            }

            /**
             * Mirrors costASDT: with isShort 1, buyPrice "9.5" and sellPrice "10", this returns
             * "9.5", and with isShort 0 it returns "10". Each call therefore returns the price
             * that costASDT did not.
             */
            @Override
            public String currentPriceASDT() {
                return isShort == 1 ? buyPrice : sellPrice;
            }

            /**
             * Returns an empty string rather than null, so callers get a non-null value with
             * nothing to show.
             */
            @Override
            public String leverageMultipleASDT() {
                return "";
            }

            /**
             * Reports holdTime, not openTime or closeTime, as the trade time.
             */
            @Override
            public String tradeTimeASDT() {
                return holdTime;
            }

            @Override
            public boolean isShortASDT() {
                return isShort == 1;
            }

            /**
             * Goes through getProfitRate, which returns the profitRate field unchanged.
             */
            @Override
            public String incomeRateASDT() {
                return getProfitRate();
            }

            @Override
            public String stockCodeASDT() {
                return symbol;
            }

            @Override
            public String stockNameASDT() {
                return stockName;
            }

            /**
             * Returns null whatever the innerCode field holds, so interface callers cannot reach
             * that value through this method.
             */
            @Override
            public String innerCodeASDT() {
                return null;
            }

            @Override
            public String marketASDT() {
                return market;
            }

            /**
             * This method and the six overrides after it pass this bean to ShareTradeDefaultsKt,
             * so their results come from that helper, not from fields here. A change in the helper
             * alters them for this class and for TradeHistoryPositionTjzBean.DataBean alike.
             */
            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }

            @Override
            public String transIdASDT() {
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            @Override
            public int dlpValueASDT() {
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            @Override
            public String incomeASDT() {
                return ShareTradeDefaultsKt.getDefaultLabel(this);
            }

            @Override
            public int titleTypeASDT() {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public boolean isFuturesASDT() {
                return ShareTradeDefaultsKt.isDefaultEnabled(this);
            }

            /**
             * Fixed at false for every instance.
             */
            @Override
            public boolean isDlpASDT() {
                return false;
            }

            /**
             * The adapter uses this number to choose the summary's view type. It must differ from
             * the 1002 that DetailsBean returns, or both would share one layout.
             */
            @Override
            public int getItemType() {
                return 1000;
            }
        }

        /**
         * One record under the position. It is a plain holder whose only logic is the fixed item
         * type.
         */
        public static class DetailsBean implements MultiItemEntity{

            private String orderNo;
            private String recordTime;
            private String typeName;
            /**
             * A numeric code that sits beside the display text in typeName. Nothing in this class
             * relates the two.
             */
            private int type;
            /**
             * The two quantities are ints and read 0 when absent. A missing value is therefore
             * indistinguishable from a real zero.
             */
            private int toQty;
            private int fromQty;
            private String exePrice;
            private String cost;
            private String commissionFee;
            private String totalFee;
            private String bsType;
            /**
             * Stored as an int and not interpreted anywhere in this class.
             */
            private int isAnPan;
            /**
             * May be null when never set. Callers iterating it must check for null and handle an
             * empty list.
             */
            private List<FeeListBean> feeList;

            public String getOrderNo() {
                return orderNo;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getType() {
                return type;
            }

            public int getToQty() {
                return toQty;
            }

            public int getFromQty() {
                return fromQty;
            }

            public String getExePrice() {
                return exePrice;
            }

            public String getCost() {
                return cost;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public String getBsType() {
                return bsType;
            }

            public int getIsAnPan() {
                return isAnPan;
            }

            public List<FeeListBean> getFeeList() {
                return feeList;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setToQty(int toQty) {
                this.toQty = toQty;
            }

            public void setFromQty(int fromQty) {
                this.fromQty = fromQty;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
            }

            public void setFeeList(List<FeeListBean> feeList) {
                this.feeList = feeList;
            }

            /**
             * Returns the fixed type 1002, which keeps records on a separate view type from the
             * 1000 summary.
             */
            @Override
            public int getItemType() {
                return 1002;
            }

            /**
             * One fee as a name and value pair. Both are strings and are not parsed here.
             */
            public static class FeeListBean {

                private String feeName;
                private String feeValue;

                public String getFeeName() {
                    return feeName;
                }

                public String getFeeValue() {
                    return feeValue;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }

                public void setFeeValue(String feeValue) {
                    this.feeValue = feeValue;
                }
            }
        }
    }
}
