/*
 * Holds a parsed position-detail response: code, message and data, where data describes one
 * holding, its detail records and each record's fee lines. Its fields match
 * TjzHSPositionDetailBean field for field and type for type, so the same JSON keys fill both.
 * DataBean implements AbsShareDayTradeEntity by returning some fields directly, turning innerCode
 * and detailMarket into text, fixing a few answers, and asking ShareTradeDefaultsKt for the rest
 * with itself as argument. DataBean and DetailsBean give item types 0 and 2 for a multi-item
 * adapter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class TjzUSPositionDetailBean {

    /**
     * Defaults to 0 when the response has no code key.
     */
    private int code;
    /**
     * Null when the response carries no data object, so check it before use.
     */
    private DataBean data;
    /**
     * Free text from the server, kept as sent.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One holding. Prices, cost, profit, market value and position rate keep the server's strings;
     * quantity, available and the flags are ints that read 0 when their keys are missing.
     */
    public static class DataBean implements AbsShareDayTradeEntity, MultiItemEntity {

        /**
         * Returned unchanged by stockCodeASDT.
         */
        private String symbol;
        /**
         * Numeric code, given out as text through innerCodeASDT.
         */
        private int innerCode;
        private String stockName;
        /**
         * String market; marketASDT does not use it and reads detailMarket instead.
         */
        private String market;
        private String nowPrice;
        private int quantity;
        private String cost;
        private String profit;
        /**
         * Returned by incomeRateASDT without formatting.
         */
        private String profitPercent;
        private String marketValue;
        private String positionRate;
        private int available;
        /**
         * Only 1 counts as short in isShortASDT.
         */
        private int isShort;
        /**
         * Numeric market reported as text by marketASDT.
         */
        private int detailMarket;
        /**
         * Separate from isShort; isShortASDT does not look at it.
         */
        private int canShort;
        /**
         * Detail records; null if the key was missing, empty if the server sent an empty list.
         */
        private List<DetailsBean> details;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getPositionRate() {
            return positionRate;
        }

        public void setPositionRate(String positionRate) {
            this.positionRate = positionRate;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public int getCanShort() {
            return canShort;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this bean.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * The stock code is symbol as sent.
         */
        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        @Override
        public String stockNameASDT() {
            return stockName;
        }

        /**
         * Cost string passed through unchanged, null included.
         */
        @Override
        public String costASDT() {
            return cost;
        }

        /**
         * The current price is nowPrice exactly as the server sent it.
         */
        @Override
        public String currentPriceASDT() {
            return nowPrice;
        }

        /**
         * The title type comes from ShareTradeDefaultsKt.getDefaultOrder for this bean, not from a
         * field.
         */
        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * The subtitle is what ShareTradeDefaultsKt.getDefaultSubtitle gives for this bean.
         */
        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        /**
         * Returns null, so callers must handle a missing trade time.
         */
        @Override
        public String tradeTimeASDT() {
            return null;
        }

        /**
         * The income text is not the profit field but the label
         * ShareTradeDefaultsKt.getDefaultLabel gives for this bean.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        /**
         * Delegated to ShareTradeDefaultsKt.getDefaultIndex, while isDlpASDT stays fixed at false.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        /**
         * For example, isShort 1 gives true, and 0, 2 or -1 give false.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == isShort;
        }

        /**
         * Fixed false for every holding.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

        /**
         * Decided by ShareTradeDefaultsKt.isDefaultEnabled, not by any field here.
         */
        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        /**
         * Hiding is left to ShareTradeDefaultsKt.isDefaultHidden for this bean.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        /**
         * Returns null; callers reading a leverage multiple must handle null.
         */
        @Override
        public String leverageMultipleASDT() {
            return null;
        }

        /**
         * String.valueOf on the int, e.g. 700 gives "700"; a missing innerCode gives "0", so the
         * result is never null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        /**
         * Reads detailMarket rather than market, e.g. 3 gives "3" and a missing value gives "0".
         */
        @Override
        public String marketASDT() {
            return String.valueOf(detailMarket);
        }

        /**
         * Fixed false regardless of field values.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

        /**
         * Item type 0 marks the holding row in a multi-item adapter; DetailsBean uses 2.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * The title comes from ShareTradeDefaultsKt.getDefaultTitle, not from stockName.
         */
        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        /**
         * One detail record of the holding. Prices, quantities and fees are strings as sent, and
         * its fee lines sit in charges.
         */
        public static class DetailsBean implements MultiItemEntity {

            /**
             * Server value, unrelated to getItemType.
             */
            private int type;
            private String orderNo;
            private String qty;
            private String exePrice;
            private String orderTime;
            private String toQty;
            private String fromQty;
            private String commissionFee;
            private String bsType;
            private String bsName;
            private String costFee;
            private String totalFee;
            /**
             * Int flag, 0 when missing; this class does not interpret it.
             */
            private int isAnPan;
            private int isShort;
            /**
             * Fee lines; null when the key is missing.
             */
            private List<ChargesBean> charges;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getExePrice() {
                return exePrice;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getToQty() {
                return toQty;
            }

            public void setToQty(String toQty) {
                this.toQty = toQty;
            }

            public String getFromQty() {
                return fromQty;
            }

            public void setFromQty(String fromQty) {
                this.fromQty = fromQty;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public String getBsType() {
                return bsType;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public String getBsName() {
                return bsName;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public String getCostFee() {
                return costFee;
            }

            public void setCostFee(String costFee) {
                this.costFee = costFee;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public int getIsAnPan() {
                return isAnPan;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
            }

            public int getIsShort() {
                return isShort;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public List<ChargesBean> getCharges() {
                return charges;
            }

            public void setCharges(List<ChargesBean> charges) {
                this.charges = charges;
            }

            /**
             * Always 2, whatever type holds.
             */
            @Override
            public int getItemType() {
                return 2;
            }

            /**
             * One fee line with a label, an amount and a tag, all as strings.
             */
            public static class ChargesBean {

                private String name;
                private String value;
                /**
                 * Kept as a string, so "1" and the number 1 are not equal when compared.
                 */
                private String hasTag;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getHasTag() {
                    return hasTag;
                }

                public void setHasTag(String hasTag) {
                    this.hasTag = hasTag;
                }
            }
        }
    }
}
