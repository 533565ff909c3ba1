/*
 * Holds one futures trading response as plain objects: an outer envelope with a numeric code, a
 * message and a DataBean payload, and inside the payload some counters plus separate lists of
 * positions, open orders, finished orders, condition orders and dlp entries. Every accessor only
 * reads or writes its own field, with no checks, copies or defaults, so a list that is never set
 * stays null. Each row class implements MultiItemEntity and reports an item type from 1000 to
 * 1004, a different one per class by default, so rows of several kinds can share one adapter list.
 * PositionListBean also implements AbsShareDayTradeEntity, mapping its futures fields onto that
 * interface and passing itself to ShareTradeDefaultsKt helpers for the remaining values.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

import java.util.List;

/**
 * Describe:
 * 持仓列表
 */
public class FuturesTradePositionLisData {

    /**
     * Status number of the response. This class gives no value any meaning, so callers must decide
     * which codes count as success before they trust data or message.
     */
    private int code;
    /**
     * Payload object. It stays null until setData is called, so callers should check it before
     * using any DataBean getter.
     */
    private DataBean data;
    /**
     * Text sent with the response. It may be null if it was never set, and nothing here depends on
     * it.
     */
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through it
     * show up on later calls.
     */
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
     * Groups the lists by kind. The lists are independent of one another, and nothing here keeps
     * them in step or checks their order.
     */
    public static class DataBean {

        /**
         * These three history counts are separate ints with no link in this code to the size of
         * any list. For example, a hisPositionCount of 5 can sit beside an empty or null
         * positionList.
         */
        private int hisConditionCount;
        private int hisDlpCount;
        private int hisPositionCount;
        /**
         * Plain int with no meaning attached in this class. It defaults to 0 until setUpdate is
         * called.
         */
        private int update;
        private List<ConditionListBean> conditionList;
        /**
         * Elements of this list use FuturesTradeDlpDataBean from the futures package, not the
         * nested DlpListBean declared below, so the two types cannot be swapped for each other
         * without changing this field.
         */
        private List<FuturesTradeDlpDataBean> dlpList;
        private List<dlpOrderListBean> dlpOrderList;
        /**
         * Finished orders and open orders share the OrderListtBean type. Items in both lists
         * report item type 1002 unless a caller changes it through setItemType.
         */
        private List<OrderListtBean> finishOrderList;
        private List<OrderListtBean> orderList;
        private List<PositionListBean> positionList;

        /**
         * Each list getter returns the stored list itself, or null if none was set. Adding or
         * removing through the returned list changes this DataBean's contents.
         */
        public List<ConditionListBean> getConditionList() {
            return conditionList;
        }

        public List<FuturesTradeDlpDataBean> getDlpList() {
            return dlpList;
        }

        public List<dlpOrderListBean> getDlpOrderList() {
            return dlpOrderList;
        }

        public List<OrderListtBean> getFinishOrderList() {
            return finishOrderList;
        }

        public int getHisConditionCount() {
            return hisConditionCount;
        }

        public int getHisDlpCount() {
            return hisDlpCount;
        }

        public int getHisPositionCount() {
            return hisPositionCount;
        }

        public List<OrderListtBean> getOrderList() {
            return orderList;
        }

        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public int getUpdate() {
            return update;
        }

        /**
         * List setters store the given reference without copying it, so the caller and this object
         * share one list afterward.
         */
        public void setConditionList(List<ConditionListBean> conditionList) {
            this.conditionList = conditionList;
        }

        public void setDlpList(List<FuturesTradeDlpDataBean> dlpList) {
            this.dlpList = dlpList;
        }

        public void setDlpOrderList(List<dlpOrderListBean> dlpOrderList) {
            this.dlpOrderList = dlpOrderList;
        }

        public void setFinishOrderList(List<OrderListtBean> finishOrderList) {
            this.finishOrderList = finishOrderList;
        }

        public void setHisConditionCount(int hisConditionCount) {
            this.hisConditionCount = hisConditionCount;
        }

        public void setHisDlpCount(int hisDlpCount) {
            this.hisDlpCount = hisDlpCount;
        }

        public void setHisPositionCount(int hisPositionCount) {
            this.hisPositionCount = hisPositionCount;
        }

        public void setOrderList(List<OrderListtBean> orderList) {
            this.orderList = orderList;
        }

        public void setPositionList(List<PositionListBean> positionList) {
            this.positionList = positionList;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        /**
         * Row for a condition order, shown as item type 1004. Its trigger settings are kept next
         * to the contract and side, and it carries two separate status fields.
         */
        public static class ConditionListBean implements MultiItemEntity {

            private String bsName;
            private String bsType;
            private String conditionId;
            private String contractCode;
            private String contractName;
            private String exchangeCode;
            /**
             * Side flag kept as an int. This class does not interpret it; only PositionListBean
             * turns a similar field into a boolean.
             */
            private int isShort;
            /**
             * Prices are kept as text exactly as they were set, so any comparison or arithmetic on
             * them needs parsing first, and a null or empty value has to be handled by the caller.
             */
            private String nowPrice;
            private String orderNo;
            /**
             * Status is held twice: as the String status with its display name, and as the int
             * orderStatus below. The two are never kept in step here, so code that changes one
             * should decide whether the other needs the same change.
             */
            private String status;
            private String statusName;
            private String triggerOrderTypeName;
            private String triggerPrice;
            /**
             * Trigger type is held as an int code next to its display name and the trigger order
             * type name. Nothing here checks that the code and the names agree.
             */
            private int triggerType;
            private String triggerTypeName;
            /**
             * Quantity is an int and defaults to 0 when it is not set. No range is checked, so a
             * negative or zero count is stored as given.
             */
            private int quantity;
            private int orderStatus;

            /**
             * Public row flags that any caller may write directly. They default to false, and
             * nothing in this class sets them.
             */
            public boolean isLastPosition;
            public boolean isFirstPosition;

            public String getBsName() {
                return bsName;
            }

            public String getBsType() {
                return bsType;
            }

            public String getConditionId() {
                return conditionId;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
                return contractName;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTriggerOrderTypeName() {
                return triggerOrderTypeName;
            }

            public String getTriggerPrice() {
                return triggerPrice;
            }

            public int getTriggerType() {
                return triggerType;
            }

            public String getTriggerTypeName() {
                return triggerTypeName;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setConditionId(String conditionId) {
                this.conditionId = conditionId;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTriggerOrderTypeName(String triggerOrderTypeName) {
                this.triggerOrderTypeName = triggerOrderTypeName;
            }

            public void setTriggerPrice(String triggerPrice) {
                this.triggerPrice = triggerPrice;
            }

            public void setTriggerType(int triggerType) {
                this.triggerType = triggerType;
            }

            public void setTriggerTypeName(String triggerTypeName) {
                this.triggerTypeName = triggerTypeName;
            }

            /**
             * The quantity and orderStatus accessors behave like the others. They only read or
             * write their fields.
             */
            public int getQuantity() {
                return quantity;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * Returns the constant 1004. A multi-item adapter from that library uses this value to
             * pick the row layout, so changing it moves these rows to a different layout.
             */
            @Override
            public int getItemType() {
                return 1004;
            }
        }

        /**
         * Row for a dlp order, shown as item type 1003. It holds the same order fields as
         * OrderListtBean except bsType and isCanceling, and its item type is fixed rather than
         * settable.
         */
        public static class dlpOrderListBean implements MultiItemEntity {

            private String bsName;
            /**
             * Cancel permission kept as an int. This class does not say which values allow a
             * cancel, so callers compare it themselves.
             */
            private int canCancel;
            private String contractCode;
            private String contractName;
            private String exchangeCode;
            /**
             * Two prices are kept: exePrice and the order price. Both are Strings and are not
             * parsed or compared here.
             */
            private String exePrice;
            /**
             * Filled amount and ordered quantity are separate ints. Nothing checks that filledQty
             * stays at or below quantity.
             */
            private int filledQty;
            private int isDlp;
            private int isShort;
            /**
             * Leverage is a whole number and defaults to 0 when it is not set.
             */
            private int leverage;
            private int lossCloseOrdType;
            private String note;
            private String nowPrice;
            private String orderNo;
            /**
             * Order status is a String here, while ConditionListBean stores orderStatus as an int,
             * so code that handles both rows cannot compare them directly.
             */
            private String orderStatus;
            private String price;
            private int quantity;
            private String statusName;
            /**
             * Money value kept as text, the same way as the prices.
             */
            private String sureMoney;

            public boolean isLastPosition;
            public boolean isFirstPosition;

            public String getBsName() {
                return bsName;
            }

            public int getCanCancel() {
                return canCancel;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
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

            public int getLossCloseOrdType() {
                return lossCloseOrdType;
            }

            public String getNote() {
                return note;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPrice() {
                return price;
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

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setCanCancel(int canCancel) {
                this.canCancel = canCancel;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(String contractName) {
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

            public void setLossCloseOrdType(int lossCloseOrdType) {
                this.lossCloseOrdType = lossCloseOrdType;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPrice(String price) {
                this.price = price;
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

            /**
             * Fixed item type 1003. It is different from the open-order default of 1002, so dlp
             * orders and other orders get separate layouts.
             */
            @Override
            public int getItemType() {
                return 1003;
            }
        }

        /**
         * Row for an open or finished order. Unlike the other row classes, its item type is a
         * mutable field, so one instance can be shown with a layout other than the 1002 default.
         */
        public static class OrderListtBean implements MultiItemEntity {

            private String bsName;
            private String bsType;
            private int canCancel;
            private String contractCode;
            private String contractName;
            private String exchangeCode;
            private String exePrice;
            private int filledQty;
            /**
             * Cancel state is split over two fields of different types: canCancel is an int and
             * isCanceling is a String. Neither is derived from the other.
             */
            private String isCanceling;
            private int isDlp;
            private int isShort;
            private int leverage;
            private int lossCloseOrdType;
            private String note;
            private String nowPrice;
            private String orderNo;
            private String orderStatus;
            private String price;
            private int quantity;
            private String statusName;
            private String sureMoney;
            /**
             * Defaults to 1002 on every new instance, because the field initializer runs before
             * any setter can be called.
             */
            private int itemType = 1002;

            public boolean isLastPosition;
            public boolean isFirstPosition;

            public String getBsName() {
                return bsName;
            }

            public String getBsType() {
                return bsType;
            }

            public int getCanCancel() {
                return canCancel;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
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

            public String getIsCanceling() {
                return isCanceling;
            }

            public int getIsDlp() {
                return isDlp;
            }

            public int getIsShort() {
                return isShort;
            }

            /**
             * Returns the field instead of a constant. A new order returns 1002, and after
             * setItemType(1003) the same order returns 1003.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public int getLeverage() {
                return leverage;
            }

            public int getLossCloseOrdType() {
                return lossCloseOrdType;
            }

            public String getNote() {
                return note;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPrice() {
                return price;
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

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCanCancel(int canCancel) {
                this.canCancel = canCancel;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(String contractName) {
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

            public void setIsCanceling(String isCanceling) {
                this.isCanceling = isCanceling;
            }

            public void setIsDlp(int isDlp) {
                this.isDlp = isDlp;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            /**
             * Only this row class lets a caller change its item type. Any int is accepted,
             * including values no adapter knows about, so callers should pass a type that has a
             * registered layout.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLeverage(int leverage) {
                this.leverage = leverage;
            }

            public void setLossCloseOrdType(int lossCloseOrdType) {
                this.lossCloseOrdType = lossCloseOrdType;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPrice(String price) {
                this.price = price;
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

        /**
         * Row for an open futures position, shown as item type 1001. It also serves as an
         * AbsShareDayTradeEntity: most interface methods return one of its own fields, some return
         * fixed values, and the rest come from the ShareTradeDefaultsKt helpers with this object
         * passed in.
         */
        public static class PositionListBean implements MultiItemEntity, AbsShareDayTradeEntity {

            /**
             * Available amount and total quantity are separate ints. Nothing checks that available
             * stays at or below quantity.
             */
            private int available;
            /**
             * Int flag with no meaning attached in this class. It is not used by isShortASDT,
             * which reads isShort instead.
             */
            private int canShort;
            private String contractCode;
            private String contractName;
            private String cost;
            private String exchangeCode;
            /**
             * Unlike the other rows, these flags are private and can only be reached through
             * isFirstPosition, isLastPosition and their setters.
             */
            private boolean isFirstPosition;
            private boolean isLastPosition;
            private int isShort;
            private String nowPrice;
            private String profit;
            private String profitPercent;
            private int quantity;
            /**
             * Numeric transaction id. transIdASDT does not return it, so readers of the interface
             * value never see this number.
             */
            private int transId;

            public int getAvailable() {
                return available;
            }

            public int getCanShort() {
                return canShort;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
                return contractName;
            }

            public String getCost() {
                return cost;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public int getIsShort() {
                return isShort;
            }

            public String getNowPrice() {
                return nowPrice;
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

            public int getTransId() {
                return transId;
            }

            /**
             * The boolean accessors are named isFirstPosition and isLastPosition, and their
             * setters drop the is prefix: setFirstPosition and setLastPosition.
             */
            public boolean isFirstPosition() {
                return isFirstPosition;
            }

            public boolean isLastPosition() {
                return isLastPosition;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setCanShort(int canShort) {
                this.canShort = canShort;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            public void setFirstPosition(boolean firstPosition) {
                isFirstPosition = firstPosition;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setLastPosition(boolean lastPosition) {
                isLastPosition = lastPosition;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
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

            public void setTransId(int transId) {
                this.transId = transId;
            }

            /**
             * Fixed item type 1001, which keeps positions apart from orders and conditions in a
             * mixed list.
             */
            @Override
            public int getItemType() {
                return 1001;
            }

            /**
             * Reports a futures row that is not dlp: isFuturesASDT returns true and isDlpASDT
             * returns false, no matter what the fields hold.
             */
            @Override
            public boolean isDlpASDT() {
                return false;
            }

            /**
             * No inner code is kept for a futures position, so this returns null. Callers of the
             * interface must accept null here.
             */
            @Override
            public String innerCodeASDT() {
                return null;
            }

            @Override
            public boolean isFuturesASDT() {
                return true;
            }

            /**
             * Code and name come from contractCode and contractName. The interface's stock fields
             * carry contract values for this row.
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
             * No leverage multiple is reported. This returns null even though the other row
             * classes hold a leverage int.
             */
            @Override
            public String leverageMultipleASDT() {
                return null;
            }

            /**
             * The index value is not stored on this row. It comes from getDefaultIndex with this
             * position passed in.
             */
            @Override
            public int dlpValueASDT() {
                return ShareTradeDefaultsKt.getDefaultIndex(this);
            }

            /**
             * The title comes from getDefaultTitle, called with this position, rather than from
             * any field here.
             */
            @Override
            public String shareTitle() {
                return ShareTradeDefaultsKt.getDefaultTitle(this);
            }

            /**
             * Returns the helper's default subtitle for this position, not the transId field.
             */
            @Override
            public String transIdASDT() {
                return ShareTradeDefaultsKt.getDefaultSubtitle(this);
            }

            /**
             * Price, income, income rate, cost and market return nowPrice, profit, profitPercent,
             * cost and exchangeCode unchanged. These can be null if the fields were never set.
             */
            @Override
            public String currentPriceASDT() {
                return nowPrice;
            }

            @Override
            public String incomeASDT() {
                return profit;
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
            public String marketASDT() {
                return exchangeCode;
            }

            /**
             * The title type comes from getDefaultOrder with this position passed in. No field of
             * this row affects it directly.
             */
            @Override
            public int titleTypeASDT() {
                return ShareTradeDefaultsKt.getDefaultOrder(this);
            }

            /**
             * Only the exact value 1 counts as short. An isShort of 1 gives true, while 0, 2 or -1
             * all give false.
             */
            @Override
            public boolean isShortASDT() {
                return 1 == isShort;
            }

            /**
             * No trade time is held on a position row, so this returns null.
             */
            @Override
            public String tradeTimeASDT() {
                return null;
            }

            /**
             * Returns false every time, so this row is never reported as a history position,
             * whatever its fields hold.
             */
            @Override
            public boolean isHistoryPositionASDT() {
                return false;
            }

            /**
             * Hiding is decided by isDefaultHidden with this position passed in. No field on this
             * row is read for it.
             */
            @Override
            public boolean isSevenDayHidingShareASDT() {
                return ShareTradeDefaultsKt.isDefaultHidden(this);
            }
        }

        /**
         * Row for a dlp holding, shown as item type 1000. It stores prices, money, profit and
         * timing as text, except for a few int codes, and it has no position flags.
         */
        public static class DlpListBean implements MultiItemEntity {

            private String contractCode;
            private String contractName;
            private String cost;
            private String dayOrderId;
            /**
             * The dead price is kept both as a raw String and as a display text field. Nothing
             * links the two.
             */
            private String deadPrice;
            private String deadPriceTxt;
            /**
             * Close order types for the earn and loss sides are separate int codes, each with its
             * own price string.
             */
            private int earnCloseOrdType;
            private String earnPrice;
            private String exchangeCode;
            private int isShort;
            private int leverage;
            private int lossCloseOrdType;
            /**
             * Loss price is kept under this field name, and its accessors use the same spelling.
             */
            private String lossPirce;
            /**
             * The time to the nearest close is kept both as an int count of seconds and as a
             * display text. Updating one does not update the other.
             */
            private int nearestCloseSeconds;
            private String nearestCloseTxt;
            private String nowPrice;
            private String profit;
            private String profitPercent;
            /**
             * Quantity is a String on this row, while the other row classes use int. Code that
             * reads quantities across row types needs to parse this one.
             */
            private String quantity;
            private String sureMoney;

            public String getContractCode() {
                return contractCode;
            }

            public String getContractName() {
                return contractName;
            }

            public String getCost() {
                return cost;
            }

            public String getDayOrderId() {
                return dayOrderId;
            }

            public String getDeadPrice() {
                return deadPrice;
            }

            public String getDeadPriceTxt() {
                return deadPriceTxt;
            }

            public int getEarnCloseOrdType() {
                return earnCloseOrdType;
            }

            public String getEarnPrice() {
                return earnPrice;
            }

            public String getExchangeCode() {
                return exchangeCode;
            }

            public int getIsShort() {
                return isShort;
            }

            public int getLeverage() {
                return leverage;
            }

            public int getLossCloseOrdType() {
                return lossCloseOrdType;
            }

            public String getLossPirce() {
                return lossPirce;
            }

            public int getNearestCloseSeconds() {
                return nearestCloseSeconds;
            }

            public String getNearestCloseTxt() {
                return nearestCloseTxt;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public String getProfit() {
                return profit;
            }

            public String getProfitPercent() {
                return profitPercent;
            }

            /**
             * Returns the quantity text as it was set, or null. No numeric conversion happens
             * here.
             */
            public String getQuantity() {
                return quantity;
            }

            public String getSureMoney() {
                return sureMoney;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDayOrderId(String dayOrderId) {
                this.dayOrderId = dayOrderId;
            }

            public void setDeadPrice(String deadPrice) {
                this.deadPrice = deadPrice;
            }

            public void setDeadPriceTxt(String deadPriceTxt) {
                this.deadPriceTxt = deadPriceTxt;
            }

            public void setEarnCloseOrdType(int earnCloseOrdType) {
                this.earnCloseOrdType = earnCloseOrdType;
            }

            public void setEarnPrice(String earnPrice) {
                this.earnPrice = earnPrice;
            }

            public void setExchangeCode(String exchangeCode) {
                this.exchangeCode = exchangeCode;
            }

            public void setIsShort(int isShort) {
                this.isShort = isShort;
            }

            public void setLeverage(int leverage) {
                this.leverage = leverage;
            }

            public void setLossCloseOrdType(int lossCloseOrdType) {
                this.lossCloseOrdType = lossCloseOrdType;
            }

            public void setLossPirce(String lossPirce) {
                this.lossPirce = lossPirce;
            }

            public void setNearestCloseSeconds(int nearestCloseSeconds) {
                this.nearestCloseSeconds = nearestCloseSeconds;
            }

            public void setNearestCloseTxt(String nearestCloseTxt) {
                this.nearestCloseTxt = nearestCloseTxt;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public void setProfitPercent(String profitPercent) {
                this.profitPercent = profitPercent;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setSureMoney(String sureMoney) {
                this.sureMoney = sureMoney;
            }

            /**
             * Fixed item type 1000, the lowest of the five row types in this payload.
             */
            @Override
            public int getItemType() {
                return 1000;
            }
        }
    }
}
