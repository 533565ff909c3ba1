/*
 * Holds a nested snapshot of futures trading state. An outer holder with an int code, a String
 * message and an int update wraps one DataBean. That DataBean carries three button and
 * market-order strings plus lists of positions, open orders, finished orders, Dlp rows and Dlp
 * orders. Each class here is a plain mutable holder whose accessors read and write their field
 * directly, with no validation and no copying, so unset values keep Java's defaults.
 * PositionListBean and the FuturesTradeDlpDataBean rows of dlpList both implement
 * AbsShareDayTradeEntity and answer it from their own fields, fixed constants, or
 * ShareTradeDefaultsKt calls that receive the bean itself. Nothing here fills, sorts or filters
 * the lists.
 */
package com.priroren.stock.futures.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * getData returns null until setData is called, so code reading the nested lists has to check the
 * DataBean before the lists themselves.
 */
public class FuturesQuoteTradePositionData {

    /**
     * code and update are primitives, so a value that was never set reads as 0 and cannot be told
     * apart from a real 0; message stays null instead.
     */
    private int code;
    private DataBean data;
    private String message;
    private int update;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean reference, not a copy, so changes made through it change this
     * object's data.
     */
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
     * Each list getter here returns the stored list reference, possibly null, and each setter
     * keeps the caller's list as given, so later edits to that list show through this bean.
     */
    public static class DataBean {

        /**
         * canMarketOrder, btnBuy and btnSell stay strings; nothing here parses them, so turning
         * them into true/false or labels is up to the caller.
         */
        private String canMarketOrder;
        private String btnBuy;
        private String btnSell;
        /**
         * positionList and dlpList hold two different classes that both implement
         * AbsShareDayTradeEntity, so code written against that interface can walk either list the
         * same way.
         */
        private List<PositionListBean> positionList;
        private List<OrderListBean> orderList;
        /**
         * finishOrderList reuses OrderListBean; putting a row in this list does not set the row's
         * own finish flag, which stays false unless setFinishOrder is called on it.
         */
        private List<OrderListBean> finishOrderList;
        private List<FuturesTradeDlpDataBean> dlpList;
        /**
         * dlpOrderList uses DlpOrderListBean rather than OrderListBean, so rows cannot be moved
         * between it and orderList without copying fields over.
         */
        private List<DlpOrderListBean> dlpOrderList;

        public String getCanMarketOrder() {
            return canMarketOrder;
        }

        public String getBtnBuy() {
            return btnBuy;
        }

        public String getBtnSell() {
            return btnSell;
        }

        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public List<OrderListBean> getFinishOrderList() {
            return finishOrderList;
        }

        public List<FuturesTradeDlpDataBean> getDlpList() {
            return dlpList;
        }

        public List<DlpOrderListBean> getDlpOrderList() {
            return dlpOrderList;
        }

        public void setCanMarketOrder(String canMarketOrder) {
            this.canMarketOrder = canMarketOrder;
        }

        public void setBtnBuy(String btnBuy) {
            this.btnBuy = btnBuy;
        }

        public void setBtnSell(String btnSell) {
            this.btnSell = btnSell;
        }

        public void setPositionList(List<PositionListBean> positionList) {
            this.positionList = positionList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public void setFinishOrderList(List<OrderListBean> finishOrderList) {
            this.finishOrderList = finishOrderList;
        }

        public void setDlpList(List<FuturesTradeDlpDataBean> dlpList) {
            this.dlpList = dlpList;
        }

        public void setDlpOrderList(List<DlpOrderListBean> dlpOrderList) {
            this.dlpOrderList = dlpOrderList;
        }

        /**
         * Adapts one held position to AbsShareDayTradeEntity: some answers come straight from
         * fields, some are fixed constants, and the hiding, subtitle, title, order and index
         * answers are computed by ShareTradeDefaultsKt from this bean itself.
         */
        public static class PositionListBean implements AbsShareDayTradeEntity{

            private String mm;
            private String im;
            /**
             * quantity, isShort, available, canShort and transId are ints that default to 0, while
             * cost, prices, multiplier, priceStep, profit and profitPercent stay unparsed strings.
             */
            private int quantity;
            private int isShort;
            private String cost;
            private String exchangeCode;
            private String multiplier;
            private String priceStep;
            private String currency;
            private String contractCode;
            private String profit;
            private String contractName;
            private String profitPercent;
            /**
             * The three nearlyEnd strings are not read by any interface method in this class; they
             * reach callers only through their getters.
             */
            private String nearlyEndDay;
            private String nearlyEndText;
            private String nearlyEndTip;
            private String nowPrice;
            private int available;
            private int canShort;
            private int transId;

            public String getMm() {
                return mm;
            }

            public String getIm() {
                return im;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getCost() {
                return cost;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public String getMultiplier() {
                return multiplier;
            }

            public String getPriceStep() {
                return priceStep;
            }

            public String getCurrency() {
                return currency;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getProfit() {
                return profit;
            }

            public String getContractName() {
                return contractName;
            }

            public String getProfitPercent() {
                return profitPercent;
            }

            public String getNearlyEndDay() {
                return nearlyEndDay;
            }

            public String getNearlyEndText() {
                return nearlyEndText;
            }

            public String getNearlyEndTip() {
                return nearlyEndTip;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public int getAvailable() {
                return available;
            }

            public int getCanShort() {
                return canShort;
            }

            public int getTransId() {
                return transId;
            }

            public void setMm(String mm) {
                this.mm = mm;
            }

            public void setIm(String im) {
                this.im = im;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            public void setMultiplier(String multiplier) {
                this.multiplier = multiplier;
            }

            public void setPriceStep(String priceStep) {
                this.priceStep = priceStep;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setProfitPercent(String profitPercent) {
                this.profitPercent = profitPercent;
            }

            public void setNearlyEndDay(String nearlyEndDay) {
                this.nearlyEndDay = nearlyEndDay;
            }

            public void setNearlyEndText(String nearlyEndText) {
                this.nearlyEndText = nearlyEndText;
            }

            public void setNearlyEndTip(String nearlyEndTip) {
                this.nearlyEndTip = nearlyEndTip;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setCanShort(int canShort) {
                this.canShort = canShort;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            /**
             * The interface's code and name map to contractCode and contractName, so a missing
             * contract field comes back as null rather than an empty string.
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
             * No inner code is kept for a futures position; this always returns null, so callers
             * of the interface must not dereference it.
             */
            @Override
            public String innerCodeASDT() {
                return null;
            }

            /**
             * false here and true in FuturesTradeDlpDataBean, while isFuturesASDT is true in both,
             * so this is the interface answer that separates a plain position from a Dlp row.
             */
            @Override
            public boolean isDlpASDT() {
                return false;
            }

            /**
             * Passes this bean to the same isDefaultHidden helper the Dlp bean uses, so both row
             * kinds follow one hiding rule for the values they expose.
             */
            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }

            @Override
            public boolean isFuturesASDT() {
                return true;
            }

            /**
             * The market is the exchangeCode field as stored, with no mapping.
             */
            @Override
            public String marketASDT() {
                return exchangeCode;
            }

            /**
             * Returns null where the Dlp bean returns its leverage as text, so callers reading
             * leverageMultipleASDT must allow for null.
             */
            @Override
            public String leverageMultipleASDT() {
                return null;
            }

            /**
             * Cost and, below, current price are handed back as the stored strings; no rounding or
             * number check happens on either.
             */
            @Override
            public String costASDT() {
                return cost;
            }

            @Override
            public String currentPriceASDT() {
                return nowPrice;
            }

            /**
             * The subtitle comes from getDefaultSubtitle with this bean, the same helper the Dlp
             * bean calls, so the two row kinds stay in step.
             */
            @Override
            public String transIdASDT() {
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            /**
             * No trade time is kept, so null is returned; isHistoryPositionASDT below is fixed at
             * false.
             */
            @Override
            public String tradeTimeASDT() {
                return null;
            }

            @Override
            public boolean isHistoryPositionASDT() {
                return false;
            }

            /**
             * Worked case: isShort 1 gives true; a row whose isShort was never set holds 0 and
             * gives false, and so does 2 or -1.
             */
            @Override
            public boolean isShortASDT() {
                return 1==isShort;
            }

            /**
             * titleTypeASDT and dlpValueASDT both return ints computed by ShareTradeDefaultsKt
             * from this bean, with no field of their own behind them.
             */
            @Override
            public int titleTypeASDT() {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            @Override
            public int dlpValueASDT() {
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            /**
             * Income is the received profit string as it is, the same as the DLP bean returns.
             */
            @Override
            public String incomeASDT() {
                return profit;
            }

            /**
             * The rate, likewise, is the received profitPercent string as it is.
             */
            @Override
            public String incomeRateASDT() {
                return profitPercent;
            }
        }

        /**
         * Order row used by both orderList and finishOrderList; it implements no interface and
         * only stores values.
         */
        public static class OrderListBean {

            private String price;
            /**
             * isDlp, canCancel and isShort are int flags while isCanceling is a String, so the two
             * kinds of flag need different checks.
             */
            private int isDlp;
            private int orderNo;
            private int canCancel;
            private String dlpBsName;
            private int filledQty;
            private String isCanceling;
            /**
             * Named like a boolean bean flag: its accessors are isFinishOrder and setFinishOrder,
             * so bean-based tools see a property called finishOrder.
             */
            private boolean isFinishOrder;
            private int isShort;
            private String orderStatus;
            /**
             * quantity and filledQty are ints that default to 0; price, exePrice, nowPrice and
             * sureMoney are unparsed strings.
             */
            private int quantity;
            private String sureMoney;
            private String contractCode;
            private String statusName;
            private String bsName;
            private int leverage;
            private String nowPrice;
            private String note;
            /**
             * contractName is typed Object here, not String as in PositionListBean, so callers
             * must check or convert it before using it as text.
             */
            private Object contractName;
            private String exePrice;
            private String exchangeCode;

            public String getPrice() {
                return price;
            }

            public int getIsDlp() {
                return isDlp;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public int getCanCancel() {
                return canCancel;
            }

            public String getDlpBsName() {
                return dlpBsName;
            }

            public int getFilledQty() {
                return filledQty;
            }

            public String getIsCanceling() {
                return isCanceling;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSureMoney() {
                return sureMoney;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getBsName() {
                return bsName;
            }

            public int getLeverage() {
                return leverage;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public String getNote() {
                return note;
            }

            public Object getContractName() {
                return contractName;
            }

            public String getExePrice() {
                return exePrice;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setIsDlp(int isDlp) {
                this.isDlp = isDlp;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public void setCanCancel(int canCancel) {
                this.canCancel = canCancel;
            }

            public void setDlpBsName(String dlpBsName) {
                this.dlpBsName = dlpBsName;
            }

            public void setFilledQty(int filledQty) {
                this.filledQty = filledQty;
            }

            public void setIsCanceling(String isCanceling) {
                this.isCanceling = isCanceling;
            }

            public void setFinishOrder(boolean isFinishOrder) {
                this.isFinishOrder = isFinishOrder;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSureMoney(String sureMoney) {
                this.sureMoney = sureMoney;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setLeverage(int leverage) {
                this.leverage = leverage;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setContractName(Object contractName) {
                this.contractName = contractName;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            /**
             * Returns the flag written only by setFinishOrder; it is false for any row where that
             * setter was never called.
             */
            public boolean isFinishOrder() {
                return isFinishOrder;
            }
        }

        /**
         * Holds the same fields with the same types as OrderListBean except price, dlpBsName,
         * isCanceling, bsName and the finish flag; being a separate class with no interface, it
         * cannot stand in for an OrderListBean.
         */
        public static class DlpOrderListBean {

            private int canCancel;
            private String contractCode;
            /**
             * contractName is an Object here as well, so the same type check applies before
             * showing it.
             */
            private Object contractName;
            private String exchangeCode;
            private String exePrice;
            private int filledQty;
            /**
             * isDlp, isShort, canCancel, leverage, orderNo, quantity and filledQty are ints and
             * read 0 when never set.
             */
            private int isDlp;
            private int isShort;
            private int leverage;
            private String note;
            private String nowPrice;
            private int orderNo;
            private String orderStatus;
            /**
             * orderStatus and statusName are both strings, and nothing in this class relates one
             * to the other.
             */
            private int quantity;
            private String statusName;
            private String sureMoney;

            public int getCanCancel() {
                return canCancel;
            }

            public String getContractCode() {
                return contractCode;
            }

            public Object getContractName() {
                return contractName;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public String getExePrice() {
                return exePrice;
            }

            public int getFilledQty() {
                return filledQty;
            }

            public int getIsDlp() {
                return isDlp;
            }

            public int getIsShort() {
                return isShort;
            }

            public int getLeverage() {
                return leverage;
            }

            public String getNote() {
                return note;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getSureMoney() {
                return sureMoney;
            }

            public void setCanCancel(int canCancel) {
                this.canCancel = canCancel;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(Object contractName) {
                this.contractName = contractName;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            public void setExePrice(String exePrice) {
                this.exePrice = exePrice;
            }

            public void setFilledQty(int filledQty) {
                this.filledQty = filledQty;
            }

            public void setIsDlp(int isDlp) {
                this.isDlp = isDlp;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setLeverage(int leverage) {
                this.leverage = leverage;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setSureMoney(String sureMoney) {
                this.sureMoney = sureMoney;
            }
        }
    }
}
