/*
 * Holds one buy-back response: a result code, a message and a data object whose record list
 * carries the row values, all as strings, plus an item type. The outer bean and DataBean implement
 * RequestParams, and DataBean.getData hands itself to RequestUtil.resolve and returns whatever
 * that gives. RecordListBean implements MultiItemEntity, so a multi-item list adapter can read
 * each record's itemType to choose its layout.
 */
package com.priroren.stock.quotes.brief_intro.buy_back.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.request.RequestUtil;
import com.priroren.stock.quotes.request.RequestParams;

import java.util.List;

public class BuyBackBean implements RequestParams {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers of getData must handle a missing data block.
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

    public static class DataBean implements RequestParams {
        /**
         * Null until setRecordList is called; there is no empty-list default, so an absent list
         * and an empty list are different cases for callers.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * Declared as Object, so callers must cast whatever RequestUtil.resolve returns for this
         * DataBean.
         */
        public Object getData() {
            return RequestUtil.resolve(this);
        }

        /**
         * Every value is kept as the raw String it was set with, so any arithmetic or comparison
         * needs parsing first, and a missing value stays null.
         */
        public static class RecordListBean implements MultiItemEntity{

            private String date;
            private String closePrice;
            private String updownRate;
            private String amount;
            private String quantity;
            private String totalQuantity;
            private String totalStockNumRatio;
            private String turnoverRatio;
            private String averagePrice;
            /**
             * Defaults to 0 when setItemType is never called, so all such records share one view
             * type in the adapter.
             */
            private int itemType;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public void setClosePrice(String closePrice) {
                this.closePrice = closePrice;
            }

            public String getUpdownRate() {
                return updownRate;
            }

            public void setUpdownRate(String updownRate) {
                this.updownRate = updownRate;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public void setTotalQuantity(String totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            public String getTotalStockNumRatio() {
                return totalStockNumRatio;
            }

            public void setTotalStockNumRatio(String totalStockNumRatio) {
                this.totalStockNumRatio = totalStockNumRatio;
            }

            public String getTurnoverRatio() {
                return turnoverRatio;
            }

            public void setTurnoverRatio(String turnoverRatio) {
                this.turnoverRatio = turnoverRatio;
            }

            public String getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(String averagePrice) {
                this.averagePrice = averagePrice;
            }

            /**
             * The adapter reads this to pick a layout, so each value used here must have a layout
             * registered for it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }


        }
    }
}
