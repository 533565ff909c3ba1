/*
 * Models a server response for one historical position and its operation records, and adapts that
 * position to the AbsShareDayTradeEntity interface so shared trade-display code can read it. The
 * outer class is an envelope with a status code, a message, an update int and one DataBean
 * payload. DataBean holds the position summary. It supplies the interface values either by mapping
 * its own fields or by delegating to ShareTradeDefaultsKt. It also owns a list of
 * TransactionRecordListBean records, each of which may carry a list of FeeList name/value pairs.
 * DataBean and each record implement MultiItemEntity with fixed item types, so a multi-type list
 * adapter can mix the summary row and the record rows in one list.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * 历史持仓操作流水记录实体
 */
public class StockHistoryPositionDetailsData {

    /**
     * code and update are ints that read 0 until set, while message and data start null, so
     * callers should check data before reading the position.
     */
    private int code;
    private DataBean data;
    private String message;
    private int update;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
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

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * The position summary implements both the adapter item contract and the trade entity
     * interface, so the same object feeds the list row and the shared trade helpers.
     */
    public static class DataBean  implements MultiItemEntity, AbsShareDayTradeEntity {

        /**
         * Every price, amount, rate and duration here is kept as a String, so any arithmetic needs
         * parsing by the caller; only innerCode and relatedInnerCode are ints, and they read 0
         * when unset.
         */
        private String beforetradingstatus;
        private String buyAvgPrice;
        private String closeTime;
        private String delistingDetail;
        private String detailedMarket;
        private String isShort;
        private int innerCode;
        private String openTime;
        private String positionDays;
        private String profit;
        private String profitRate;
        /**
         * The related fields are kept apart from symbol, detailedMarket and innerCode, and no
         * interface method in this class reads them.
         */
        private String relatedDetailedMarket;
        private int relatedInnerCode;
        private String relatedSymbol;
        private String sellAvgPrice;
        private String stockName;
        private String symbol;
        /**
         * market is separate from detailedMarket; marketASDT reads detailedMarket, not this field.
         */
        private String market;
        private String transId;
        private String symbolChangeDetail;
        /**
         * Operation records for this position; the field starts null, and the getter hands back
         * the stored list itself.
         */
        private List<TransactionRecordListBean> transactionRecordList;


        public String getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public String getBuyAvgPrice() {
            return buyAvgPrice;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getDelistingDetail() {
            return delistingDetail;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public String getIsShort() {
            return isShort;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPositionDays() {
            return positionDays;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getRelatedDetailedMarket() {
            return relatedDetailedMarket;
        }

        public int getRelatedInnerCode() {
            return relatedInnerCode;
        }

        public String getRelatedSymbol() {
            return relatedSymbol;
        }

        public String getSellAvgPrice() {
            return sellAvgPrice;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getMarket() {
            return market;
        }

        public String getTransId() {
            return transId;
        }

        public String getSymbolChangeDetail() {
            return symbolChangeDetail;
        }

        public List<TransactionRecordListBean> getTransactionRecordList() {
            return transactionRecordList;
        }

        public void setBeforetradingstatus(String beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public void setBuyAvgPrice(String buyAvgPrice) {
            this.buyAvgPrice = buyAvgPrice;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setDelistingDetail(String delistingDetail) {
            this.delistingDetail = delistingDetail;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setIsShort(String isShort) {
            this.isShort = isShort;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPositionDays(String positionDays) {
            this.positionDays = positionDays;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }

        public void setRelatedDetailedMarket(String relatedDetailedMarket) {
            this.relatedDetailedMarket = relatedDetailedMarket;
        }

        public void setRelatedInnerCode(int relatedInnerCode) {
            this.relatedInnerCode = relatedInnerCode;
        }

        public void setRelatedSymbol(String relatedSymbol) {
            this.relatedSymbol = relatedSymbol;
        }

        public void setSellAvgPrice(String sellAvgPrice) {
            this.sellAvgPrice = sellAvgPrice;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        public void setSymbolChangeDetail(String symbolChangeDetail) {
            this.symbolChangeDetail = symbolChangeDetail;
        }

        public void setTransactionRecordList(List<TransactionRecordListBean> transactionRecordList) {
            this.transactionRecordList = transactionRecordList;
        }

        /**
         * stockNameASDT and stockCodeASDT expose stockName and symbol unchanged, so a null field
         * passes through as null.
         */
        @Override
        public String stockNameASDT() {
            return stockName;
        }

        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        /**
         * Returns detailedMarket rather than market, so the shared code sees the detailed market
         * string.
         */
        @Override
        public String marketASDT() {
            return detailedMarket;
        }

        /**
         * Converts the int code with String.valueOf, so an unset innerCode yields "0" and never
         * null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        /**
         * Only the exact string "1" counts as short; null, "0", " 1" or any other value give
         * false, and the constant-first equals avoids a NullPointerException when isShort is null.
         */
        @Override
        public boolean isShortASDT() {
            return "1".equals(isShort);
        }

        /**
         * No leverage value is held here, so this always returns null, and callers of the
         * interface must handle that.
         */
        @Override
        public String leverageMultipleASDT() {
            return null;
        }

        /**
         * Passes profitRate through unchanged as the income rate, still as the raw String.
         */
        @Override
        public String incomeRateASDT() {
            return profitRate;
        }

        /**
         * Income is not read from the profit field here; it comes from the shared default function
         * in ShareTradeDefaultsKt, which receives this entity.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.incomeASDT(this);
        }

        /**
         * transIdASDT, isFuturesASDT, isSevenDayHidingShareASDT, dlpValueASDT, shareTitle and
         * titleTypeASDT each forward to the same-named function in ShareTradeDefaultsKt and pass
         * this entity.
         */
        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.transIdASDT(this);
        }

        /**
         * The trade-time value is the positionDays string, not openTime or closeTime.
         */
        @Override
        public String tradeTimeASDT() {
            return positionDays;
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isFuturesASDT(this);
        }

        /**
         * costASDT maps to buyAvgPrice and currentPriceASDT maps to sellAvgPrice, and both stay
         * raw Strings.
         */
        @Override
        public String costASDT() {
            return buyAvgPrice;
        }

        @Override
        public String currentPriceASDT() {
            return sellAvgPrice;
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isSevenDayHidingShareASDT(this);
        }

        /**
         * Fixed flags: this entity is never DLP and is always a history position, whatever its
         * fields hold.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

        @Override
        public boolean isHistoryPositionASDT() {
            return true;
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.dlpValueASDT(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.shareTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.titleTypeASDT(this);
        }


        /**
         * Fixed item type 1000 for the summary row; it differs from the 1002 returned by
         * TransactionRecordListBean, so a multi-type adapter can tell the two row kinds apart by
         * this number.
         */
        @Override
        public int getItemType() {
            return 1000;
        }

        /**
         * One fee line: a name and its value, both Strings that stay null until set.
         */
        public static class FeeList {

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

        /**
         * One operation within the position; its item type 1002 lets it share a list with the 1000
         * summary row.
         */
        public static class TransactionRecordListBean implements MultiItemEntity{

            /**
             * Money, price and fee fields are Strings. Quantities, id, orderNo, toTransId and type
             * are ints that read 0 when not set, so a 0 cannot be told apart from a missing value.
             */
            private String bsType;
            private String commissionFee;
            private String exePrice;
            private String fee1;
            private String fee2;
            private String fee3;
            /**
             * fromCost/toCost, fromQty/toQty and fromSymbol/toSymbol are stored as independent
             * pairs, and nothing here checks that they differ or agree.
             */
            private String fromCost;
            private String otherFee;
            private String qtyChangeDetail;
            private String qtyChangeText;
            private String recordTime;
            private String tax1;
            private String tax2;
            private String tax3;
            private String toCost;
            /**
             * totalFee is stored on its own; this class does not compute it from commissionFee,
             * fee1 to fee3, tax1 to tax3, otherFee or feeList.
             */
            private String totalFee;
            private String typeName;
            private String fromSymbol;
            private String toSymbol;
            private int fromQty;
            private int id;
            private int orderNo;
            private int toQty;
            private int toTransId;
            private int type;
            /**
             * Itemised fees; the field is null until set, and getFeeList returns the same list
             * instance.
             */
            private List<FeeList> feeList;


            public String getBsType() {
                return bsType;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public String getExePrice() {
                return exePrice;
            }

            public String getFee1() {
                return fee1;
            }

            public String getFee2() {
                return fee2;
            }

            public String getFee3() {
                return fee3;
            }


            public String getFromCost() {
                return fromCost;
            }

            public int getFromQty() {
                return fromQty;
            }

            public int getId() {
                return id;
            }

            public int getOrderNo() {
                return orderNo;
            }


            public String getOtherFee() {
                return otherFee;
            }


            public String getQtyChangeDetail() {
                return qtyChangeDetail;
            }

            public String getQtyChangeText() {
                return qtyChangeText;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public String getTax1() {
                return tax1;
            }

            public String getTax2() {
                return tax2;
            }

            public String getTax3() {
                return tax3;
            }

            public String getToCost() {
                return toCost;
            }

            public int getToQty() {
                return toQty;
            }

            public int getToTransId() {
                return toTransId;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getFromSymbol() {
                return fromSymbol;
            }

            public String getToSymbol() {
                return toSymbol;
            }

            public List<FeeList> getFeeList() {
                return feeList;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }


            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public void setFee1(String fee1) {
                this.fee1 = fee1;
            }

            public void setFee2(String fee2) {
                this.fee2 = fee2;
            }

            public void setFee3(String fee3) {
                this.fee3 = fee3;
            }

            public void setFromCost(String fromCost) {
                this.fromCost = fromCost;
            }

            public void setFromQty(int fromQty) {
                this.fromQty = fromQty;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOtherFee(String otherFee) {
                this.otherFee = otherFee;
            }

            public void setQtyChangeDetail(String qtyChangeDetail) {
                this.qtyChangeDetail = qtyChangeDetail;
            }

            public void setQtyChangeText(String qtyChangeText) {
                this.qtyChangeText = qtyChangeText;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setTax1(String tax1) {
                this.tax1 = tax1;
            }

            public void setTax2(String tax2) {
                this.tax2 = tax2;
            }

            public void setTax3(String tax3) {
                this.tax3 = tax3;
            }

            public void setToCost(String toCost) {
                this.toCost = toCost;
            }

            public void setToQty(int toQty) {
                this.toQty = toQty;
            }

            public void setToTransId(int toTransId) {
                this.toTransId = toTransId;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setFromSymbol(String fromSymbol) {
                this.fromSymbol = fromSymbol;
            }

            public void setToSymbol(String toSymbol) {
                this.toSymbol = toSymbol;
            }

            public void setFeeList(List<FeeList> feeList) {
                this.feeList = feeList;
            }

            /**
             * Every record row gets this constant item type, whatever its type or bsType holds.
             */
            @Override
            public int getItemType() {
                return 1002;
            }
        }
    }
}
