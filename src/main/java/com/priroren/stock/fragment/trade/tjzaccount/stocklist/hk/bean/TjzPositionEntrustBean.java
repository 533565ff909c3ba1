/*
 * Holds one response for a trading account's stock list: a status code and message, then a payload
 * with buy and sell button text, current positions, open orders and finished orders. The only
 * logic here is in PositionBean, which implements AbsShareDayTradeEntity so shared day-trade
 * display code can read a position through one interface. Several of its adapter methods return a
 * field directly, a few return fixed values, and the rest pass the bean to ShareTradeDefaultsKt
 * helpers. The only state is the fields, read and written through getters and setters, with no
 * required call order. Until set, numeric fields read 0 and object fields read null.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * Top-level response wrapper; callers read code and message, then go through getData to reach the
 * lists.
 */
public class TjzPositionEntrustBean {

    /**
     * As an int this reads 0 until set, so an unset bean cannot be told apart from a response
     * whose code is 0.
     */
    private int      code;
    private String   message;
    /**
     * Null until setData is called, so callers must check it before reaching any list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response: two button texts and three lists, each of which stays null if never
     * set.
     */
    public static class DataBean {

        private String            btnBuy;
        private String            btnSell;
        /**
         * Each element doubles as an AbsShareDayTradeEntity, so this list can be handed to code
         * that expects that interface.
         */
        private List<PositionBean>     position;
        private List<OrderBean>        order;
        /**
         * Uses the same OrderBean type as order, so which list an order sits in is the only thing
         * here that marks it as finished.
         */
        private List<OrderBean>   finishOrder;

        public String getBtnBuy() {
            return btnBuy;
        }

        public void setBtnBuy(String btnBuy) {
            this.btnBuy = btnBuy;
        }

        public String getBtnSell() {
            return btnSell;
        }

        public void setBtnSell(String btnSell) {
            this.btnSell = btnSell;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public List<OrderBean> getFinishOrder() {
            return finishOrder;
        }

        public void setFinishOrder(List<OrderBean> finishOrder) {
            this.finishOrder = finishOrder;
        }

        /**
         * Adapts a position row to AbsShareDayTradeEntity. Its methods read fields through the
         * getters, so a setter change is seen on the next interface call.
         */
        public static class PositionBean implements AbsShareDayTradeEntity {

            private String innerCode;
            /**
             * Share counts are ints while prices and profit figures are strings, so arithmetic
             * between them needs parsing first.
             */
            private int    available;
            private int    quantity;
            private String cost;//成本
            private String nowPrice;
            private String detailMarket;
            /**
             * Kept as an int flag. No adapter method below reads it; only isShort feeds
             * isShortASDT.
             */
            private int    canShort;
            private String profitLoss;//浮动盈亏
            private String profitLossRate;//收益率
            private String market;
            private String symbol;
            private String stockName;
            private int    isShort;

            public String getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(String innerCode) {
                this.innerCode = innerCode;
            }

            public int getAvailable() {
                return available;
            }

            public void setAvailable(int available) {
                this.available = available;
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

            public String getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public String getDetailMarket() {
                return detailMarket;
            }

            public void setDetailMarket(String detailMarket) {
                this.detailMarket = detailMarket;
            }

            public int getCanShort() {
                return canShort;
            }

            public void setCanShort(int canShort) {
                this.canShort = canShort;
            }

            public String getProfitLoss() {
                return profitLoss;
            }

            public void setProfitLoss(String profitLoss) {
                this.profitLoss = profitLoss;
            }

            public String getProfitLossRate() {
                return profitLossRate;
            }

            public void setProfitLossRate(String profitLossRate) {
                this.profitLossRate = profitLossRate;
            }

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

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public int getIsShort() {
                return isShort;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            /**
             * The interface's stock code is the symbol, not innerCode; innerCode is exposed
             * separately through innerCodeASDT.
             */
            @Override
            public String stockCodeASDT() {
                return getSymbol();
            }

            @Override
            public String stockNameASDT() {
                return getStockName();
            }

            /**
             * Returns the cost string exactly as stored, so any number formatting is left to the
             * caller.
             */
            @Override
            public String costASDT() {
                return getCost();
            }

            @Override
            public String incomeASDT() {
                // The income label is the floating profit/loss as sent by the server.
                return getProfitLoss();
            }

            @Override
            public String incomeRateASDT() {
                return getProfitLossRate();
            }

            @Override
            public String currentPriceASDT() {
                return getNowPrice();
            }

            @Override
            public String marketASDT() {
                return getMarket();
            }

            /**
             * PositionBean has no transaction id field, so the shared default subtitle helper
             * computes this from the bean itself.
             */
            @Override
            public String transIdASDT() {
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            @Override
            public String innerCodeASDT() {
                return getInnerCode();
            }

            /**
             * Not taken from any field here; the shared default helper decides it from this bean.
             */
            @Override
            public boolean isFuturesASDT() {
                return ShareTradeDefaultsKt.isDefaultEnabled(this);
            }

            /**
             * Always an empty string and never null, because this bean carries no leverage field.
             */
            @Override
            public String leverageMultipleASDT() {
                return "";
            }

            /**
             * Fixed false. dlpValueASDT below still returns the shared default index whatever this
             * flag says.
             */
            @Override
            public boolean isDlpASDT() {
                return false;
            }

            @Override
            public int dlpValueASDT() {
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            /**
             * The title comes from the shared default helper rather than stockName; stockName is
             * exposed through stockNameASDT.
             */
            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            @Override
            public int titleTypeASDT() {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            /**
             * Fixed false, so the interface presents every PositionBean as a current holding.
             */
            @Override
            public boolean isHistoryPositionASDT() {
                return false;
            }

            /**
             * Only the value 1 counts as short. isShort 1 gives true, while 0, 2 or an unset field
             * (0) give false.
             */
            @Override
            public boolean isShortASDT() {
                return 1 == getIsShort();
            }

            /**
             * Always an empty string, because a position row holds no trade time.
             */
            @Override
            public String tradeTimeASDT() {
                return "";
            }

            /**
             * Hiding is decided by the shared default helper, not by any field of this bean.
             */
            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }
        }

        /**
         * One order row, used for both open and finished orders. It is a plain holder with no
         * interface methods, and several numeric-looking values such as filled, price and quantity
         * are held as strings.
         */
        public static class OrderBean {

            private String bsType;
            /**
             * Declared int here but String in PositionBean, so matching an order to a position by
             * this code needs a conversion on one side.
             */
            private int               innerCode;
            private String            orderStatus;
            /**
             * Stored as a raw int with no boolean view; code that reads it must apply the same
             * equals-1 rule that PositionBean uses if it wants the same meaning.
             */
            private int               isShort;
            private String            orderNo;
            private int               orderBizType;
            private String            statusName;//订单状态中文翻译.
            private String            stockName;
            private String            filled;//成交数量
            private String            orderTime;
            private String            execPrice;//成交均价
            private String price;
            /**
             * A String here but an int in PositionBean, so comparing an order's quantity with a
             * position's needs parsing first.
             */
            private String quantity;
            private String            commissionFee;
            /**
             * Held as a String rather than a boolean, so checks on it compare text values.
             */
            private String               isCanceling;
            private String               symbol;
            private int               isAnPan;
            /**
             * Typed as Object, so its runtime class depends on whatever fills it; callers must
             * check the type before casting.
             */
            private Object            orderDateTime;
            private String               orderType;
            /**
             * Also typed as Object, unlike the String commissionFee, so fees are not directly
             * comparable without checking the type.
             */
            private Object            totalFee;
            private String            market;

            /**
             * These accessors for bsName come before the field's declaration, which Java allows
             * because member order inside a class does not matter.
             */
            public String getBsName() {
                return bsName;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            private String bsName;
            /**
             * An int here but a String in PositionBean, so the two detailMarket values cannot be
             * compared directly.
             */
            private int               detailMarket;
            private String            note;
            /**
             * Wildcard list: elements can be read only as Object, and nothing but null can be
             * added through this reference.
             */
            private List<?>           charges;


            public String getBsType() {
                return bsType;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getIsShort() {
                return isShort;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderBizType() {
                return orderBizType;
            }

            public void setOrderBizType(int orderBizType) {
                this.orderBizType = orderBizType;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public String getFilled() {
                return filled;
            }

            public void setFilled(String filled) {
                this.filled = filled;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getExecPrice() {
                return execPrice;
            }

            public void setExecPrice(String execPrice) {
                this.execPrice = execPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getCommissionFee() {
                return commissionFee;
            }

            public void setCommissionFee(String commissionFee) {
                this.commissionFee = commissionFee;
            }

            public String getIsCanceling() {
                return isCanceling;
            }

            public void setIsCanceling(String isCanceling) {
                this.isCanceling = isCanceling;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public int getIsAnPan() {
                return isAnPan;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
            }

            public Object getOrderDateTime() {
                return orderDateTime;
            }

            public void setOrderDateTime(Object orderDateTime) {
                this.orderDateTime = orderDateTime;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public Object getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(Object totalFee) {
                this.totalFee = totalFee;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public List<?> getCharges() {
                return charges;
            }

            public void setCharges(List<?> charges) {
                this.charges = charges;
            }
        }
    }
}
