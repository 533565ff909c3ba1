/*
 * Holds one position's detail: an outer holder with an integer code, a message and a single
 * DataBean. DataBean carries the position summary and a list of DetailsBean trade rows, and each
 * trade row has its own ChargesBean list. DataBean and DetailsBean both implement MultiItemEntity,
 * so the same objects can sit in one RecyclerView list, reporting item types 0 and 2. DataBean
 * also implements AbsShareDayTradeEntity. It answers that interface partly from its own fields and
 * partly by passing itself to ShareTradeDefaultsKt helpers, so the activity can hand the loaded
 * bean straight to the share dialog.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

public class TjzPositionDetailBean {

    /**
     * code and message sit beside data in the outer holder, but the activity's showDetail receives
     * only the inner DataBean, so neither is read there.
     */
    private int code;
    private DataBean data;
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
     * Position summary: the activity stores the latest instance, shows it as the first list row
     * and passes it to the share dialog.
     */
    public static class DataBean implements AbsShareDayTradeEntity, MultiItemEntity {

        private String market;
        private String symbol;
        /**
         * Numeric market id, separate from the market string above; marketASDT and the activity's
         * click-to-open-stock both use this int, not market.
         */
        private int detailMarket;
        /**
         * quantity and available are ints and default to 0 when never set, while the money and
         * percentage values below are kept as strings and never parsed in this class.
         */
        private int quantity;
        private String stockName;
        private int available;
        private String marketValue;
        private String nowPrice;
        private String cost;
        private String profit;
        private String profitPercent;
        /**
         * Exposed as text by innerCodeASDT and passed as text to the stock screen; an unset value
         * gives "0".
         */
        private int innerCode;
        private String positionRate;
        private int canShort;
        /**
         * Only the value 1 counts as short in isShortASDT; 0 or any other number reads as not
         * short.
         */
        private int isShort;
        /**
         * Trade rows; when this is null or empty the activity adds neither the header row nor any
         * detail row.
         */
        private List<DetailsBean> details;

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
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

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getPositionRate() {
            return positionRate;
        }

        public void setPositionRate(String positionRate) {
            this.positionRate = positionRate;
        }

        public int getCanShort() {
            return canShort;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        @Override
        public int getItemType() {
            // Type 0 marks the summary row; the activity's item click opens the stock screen only
            // for rows reporting 0.
            return 0;
        }

        /**
         * One trade row under the position; the activity appends these after the header and reads
         * orderNo and isAnPan from one when its entrust detail link is tapped.
         */
        public static class DetailsBean implements MultiItemEntity {

            private String bsName;
            /**
             * type is an int while bsType is a string; nothing in this class relates the two.
             */
            private int type;
            private String bsType;
            /**
             * Row quantities, prices and fees are strings, unlike the int quantity fields of
             * DataBean.
             */
            private String fromQty;
            private String toQty;
            private String qty;
            private String exePrice;
            private String orderTime;
            private String totalFee;
            private String commissionFee;
            private String costFee;
            /**
             * Passed to TjzEntrustDetailActivity.launch as the order to open.
             */
            private String orderNo;
            private List<ChargesBean> charges;
            private int isShort;
            /**
             * Passed together with orderNo to TjzEntrustDetailActivity.launch.
             */
            private int isAnPan;

            public String getBsName() {
                return bsName;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBsType() {
                return bsType;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public String getFromQty() {
                return fromQty;
            }

            public void setFromQty(String fromQty) {
                this.fromQty = fromQty;
            }

            public String getToQty() {
                return toQty;
            }

            public void setToQty(String toQty) {
                this.toQty = toQty;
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

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public String getCostFee() {
                return costFee;
            }

            public void setCostFee(String costFee) {
                this.costFee = costFee;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public List<ChargesBean> getCharges() {
                return charges;
            }

            public void setCharges(List<ChargesBean> charges) {
                this.charges = charges;
            }

            public int getIsShort() {
                return isShort;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public int getIsAnPan() {
                return isAnPan;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
            }

            @Override
            public int getItemType() {
                // Type 2 sets trade rows apart from the summary row in the shared list, so the
                // activity's item click ignores them.
                return 2;
            }

            /**
             * Name and value pair for one charge on a trade row; hasTag is held as a string, not a
             * boolean.
             */
            public static class ChargesBean {

                private String name;
                private String value;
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

        /**
         * AbsShareDayTradeEntity 的实现
         */
        @Override
        public String transIdASDT() {
            // Subtitle, label, title, order, hidden, enabled and index answers are not stored
            // here; each passes this bean to a ShareTradeDefaultsKt helper and returns its result
            // unchanged.
            return ShareTradeDefaultsKt.getDefaultSubtitle(this);
        }

        @Override
        public String stockCodeASDT() {
            // Code and name come straight from symbol and stockName, so they are null if those
            // fields were never set.
            return this.symbol;
        }

        @Override
        public String stockNameASDT() {
            return this.stockName;
        }

        @Override
        public String incomeASDT() {
            return ShareTradeDefaultsKt.getDefaultLabel(this);
        }

        @Override
        public String shareTitle() {
            return ShareTradeDefaultsKt.getDefaultTitle(this);
        }

        @Override
        public int titleTypeASDT() {
            return ShareTradeDefaultsKt.getDefaultOrder(this);
        }

        @Override
        public boolean isSevenDayHidingShareASDT() {
            return ShareTradeDefaultsKt.isDefaultHidden(this);
        }

        @Override
        public boolean isFuturesASDT() {
            return ShareTradeDefaultsKt.isDefaultEnabled(this);
        }

        @Override
        public String innerCodeASDT() {
            // String.valueOf on an int never yields null; for example innerCode 700 gives "700",
            // and an unset field gives "0".
            return String.valueOf(innerCode);
        }

        @Override
        public String marketASDT() {
            // Built from detailMarket rather than the market string; for example detailMarket 2
            // gives "2".
            return String.valueOf(detailMarket);
        }

        /**
         * Fixed answers: never dlp, no leverage multiple, never a history position and no trade
         * time for this bean.
         */
        @Override
        public boolean isDlpASDT() {
            return false;
        }

        @Override
        public String leverageMultipleASDT() {
            return null;
        }

        @Override
        public boolean isHistoryPositionASDT() {
            return false;
        }

        @Override
        public String tradeTimeASDT() {
            return null;
        }

        @Override
        public String currentPriceASDT() {
            // Price, income rate and cost are the raw strings held in nowPrice, profitPercent and
            // cost.
            return nowPrice;
        }

        @Override
        public String incomeRateASDT() {
            return profitPercent;
        }

        @Override
        public String costASDT() {
            return cost;
        }

        @Override
        public boolean isShortASDT() {
            // Reads DataBean's own isShort; the per-row isShort in DetailsBean is not consulted.
            return 1 == isShort;
        }

        @Override
        public int dlpValueASDT() {
            return ShareTradeDefaultsKt.getDefaultIndex(this);
        }
    }
}
