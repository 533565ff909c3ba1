/*
 * Holds the parsed position-detail response for one holding. The outer object carries code,
 * message and data; data is the holding summary plus a list of detail records, and each record has
 * its own list of fee lines. fastjson fills the whole tree through the public setters when
 * PositionDetailPresenterImpl parses the response string, and the presenter passes the DataBean to
 * the view only when data is non-null. DataBean serves the shared trade display through
 * AbsShareDayTradeEntity: some accessors return a field directly or as text, some return fixed
 * answers, and the rest ask ShareTradeDefaultsKt with the bean itself as argument.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class TjzHSPositionDetailBean {

    /**
     * Defaults to 0 when the response has no code key; PositionDetailPresenterImpl branches on
     * data, not on this value.
     */
    private int code;
    /**
     * Null when the response has no data object; the presenter then toasts message and reports
     * failure type 2 to the view.
     */
    private DataBean data;
    /**
     * Server text, shown as a toast by the presenter only in the data-is-null case.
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
     * One holding as shown on the detail screen. Amounts such as cost, nowPrice, profit and
     * profitPercent keep the server's strings, so parsing and formatting are left to the caller.
     * Counts and flags such as quantity, available and isShort are ints and read 0 when their keys
     * are missing.
     */
    public static class DataBean implements AbsShareDayTradeEntity, MultiItemEntity {

        private int available;//可卖数量
        private int canShort;//是否可做空
        private String cost;//成本
        private int detailMarket;//市场
        private List<DetailsBean> details;//搬仓明细
        /**
         * Exposed as text through innerCodeASDT, so the display side never sees the int directly.
         */
        private int innerCode;
        private int isShort;//  1代表做空
        private String market;//市场
        private String marketValue;//市值
        private String nowPrice;//当前股价
        private String positionRate;//仓位比
        private String profit;//收益
        private String profitPercent;//收益率
        private int quantity;//持仓
        private String stockName;//股票名称
        /**
         * Returned unchanged by stockCodeASDT as the stock code.
         */
        private String symbol;

        /**
         * Passes the cost string through unchanged, with no rounding or parsing, so a missing cost
         * stays null.
         */
        @Override
        public String costASDT(){
            return cost;
        }

        /**
         * The current price for the shared display is nowPrice exactly as the server sent it.
         */
        @Override
        public String currentPriceASDT(){
            return nowPrice;
        }
        
        public int getAvailable() {
            return available;
        }

        public int getCanShort() {
            return canShort;
        }

        public String getCost() {
            return cost;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this bean; null if the
         * response had no details key.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getMarket() {
            return market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getPositionRate() {
            return positionRate;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * The rate is profitPercent as sent, while incomeASDT does not read the profit field at
         * all.
         */
        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        /**
         * Converts the int with String.valueOf, e.g. innerCode 600000 gives "600000"; a missing
         * innerCode stays 0 and gives "0", so the result is never null.
         */
        @Override
        public String innerCodeASDT() {
            return String.valueOf(innerCode);
        }

        /**
         * Only the value 1 counts as short: isShort 1 gives true, while 0, 2 or -1 all give false.
         * canShort plays no part here.
         */
        @Override
        public boolean isShortASDT() {
            return 1 == isShort;
        }

        /**
         * Built from the int detailMarket, not from the String market field; e.g. detailMarket 2
         * gives "2", and a missing value gives "0".
         */
        @Override
        public String marketASDT() {
            return String.valueOf(detailMarket);
        }
        
        /**
         * These setters are the path the JSON parser uses to fill the bean; calling them later
         * also changes what the ASDT accessors report.
         */
        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setPositionRate(String positionRate) {
            this.positionRate = positionRate;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * The stock code for the shared display is the symbol string, unchanged.
         */
        @Override
        public String stockCodeASDT() {
            return symbol;
        }

        /**
         * The name comes straight from stockName, null if the key was missing.
         */
        @Override
        public String stockNameASDT() {
            return stockName;
        }

        /**
         * Not derived from a field of this bean; the value is whatever
         * ShareTradeDefaultsKt.getDefaultIndex returns for it, even though isDlpASDT is fixed
         * false.
         */
        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }

        /**
         * Item type 0 marks the holding row for a MultiItemEntity adapter, distinct from the 2
         * returned by DetailsBean; changing either number changes which layout the adapter picks.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * The income text comes from ShareTradeDefaultsKt.getDefaultLabel for this bean, so
         * editing profit does not change what this returns.
         */
        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        /**
         * Fixed false for every holding, whatever the fields contain.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

        /**
         * Decided by ShareTradeDefaultsKt.isDefaultEnabled for this bean, not by any field such as
         * market or detailMarket.
         */
        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        /**
         * Fixed false regardless of field values.
         */
        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

        /**
         * Whether the share is hidden is left to ShareTradeDefaultsKt.isDefaultHidden for this
         * bean.
         */
        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        /**
         * Returns null, so any caller reading a leverage multiple has to handle null.
         */
        @Override
        public String leverageMultipleASDT() {
            return null;
        }

        /**
         * The title comes from ShareTradeDefaultsKt.getDefaultTitle rather than from stockName or
         * symbol.
         */
        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        /**
         * The title type is whatever ShareTradeDefaultsKt.getDefaultOrder gives for this bean.
         */
        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        /**
         * Returns null; the holding itself carries no trade time, only each DetailsBean has an
         * orderTime.
         */
        @Override
        public String tradeTimeASDT() {
            return null;
        }

        /**
         * The value comes from ShareTradeDefaultsKt.getDefaultSubtitle for this bean, not from any
         * orderNo in the details.
         */
        @Override
        public String transIdASDT() {
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        /**
         * One record in the holding's detail list. Prices, quantities and fees are strings as
         * sent, while isAnPan, isShort and type are ints that read 0 when missing. Its item type 2
         * lets an adapter list these rows beside the DataBean row of type 0.
         */
        public static class DetailsBean implements MultiItemEntity {
            private String bsName;//买卖方向枚举
            private String bsType;//买卖方向枚举
            /**
             * Fee lines for this record; null when the key is missing and empty when the server
             * sends an empty list.
             */
            private List<ChargesBean> charges;
            private String commissionFee;//佣金
            private String costFee;//成本
            private String exePrice;//成交价格
            private String fromQty;//开始搬仓数量
            private int isAnPan;//是否已变更的搬仓
            /**
             * Separate from DataBean.isShort; nothing in this class interprets it.
             */
            private int isShort;
            private String orderNo;//订单ID
            private String orderTime;//成交时间
            private String qty;//成交数量
            private String toQty;//结束搬仓数量
            private String totalFee;//费用合计
            /**
             * Server value with no link to getItemType.
             */
            private int type;

            public String getBsName() {
                return bsName;
            }

            public String getBsType() {
                return bsType;
            }

            public List<ChargesBean> getCharges() {
                return charges;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public String getCostFee() {
                return costFee;
            }

            public String getExePrice() {
                return exePrice;
            }

            public String getFromQty() {
                return fromQty;
            }

            public int getIsAnPan() {
                return isAnPan;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getQty() {
                return qty;
            }

            public String getToQty() {
                return toQty;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public int getType() {
                return type;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCharges(List<ChargesBean> charges) {
                this.charges = charges;
            }

            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public void setCostFee(String costFee) {
                this.costFee = costFee;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public void setFromQty(String fromQty) {
                this.fromQty = fromQty;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setToQty(String toQty) {
                this.toQty = toQty;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Fixed at 2 for every record, whatever the type field holds.
             */
            @Override
            public int getItemType() {
                return 2;
            }

            /**
             * One labelled fee line. Name and value are display strings, and hasTag is also a
             * string, so compare it with "1" rather than the number 1.
             */
            public static class ChargesBean {
                /**
                 * hasTag:是否有底纹:0为没有，1为有底纹。
                 */
                private String hasTag;
                /**
                 * Label of the fee line as sent.
                 */
                private String name;
                /**
                 * Amount of the fee line as sent, unparsed.
                 */
                private String value;

                public String getHasTag() {
                    return hasTag;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setHasTag(String hasTag) {
                    this.hasTag = hasTag;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }

}
