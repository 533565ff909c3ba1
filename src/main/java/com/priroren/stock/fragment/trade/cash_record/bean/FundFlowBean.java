/*
 * Plain mutable holder for a fund-flow query result. A status code, a message and an update value
 * wrap one DataBean, which carries a total and a page of FundFlowListBean entries.
 * CashRecordFragment receives lists of these entries from its presenter and either appends them to
 * its own list or replaces that list with them. Tapping a row hands that single entry to the
 * detail dialog. Every entry field, amount and time included, is kept as a String, so nothing here
 * parses or checks values.
 */
package com.priroren.stock.fragment.trade.cash_record.bean;

import java.util.List;

public class FundFlowBean {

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
     * Holds one result page. total is stored as its own int, and nothing here ties it to the size
     * of fundFlowList. fundFlowList stays null if it is never set.
     */
    public static class DataBean {

        private int total;
        private List<FundFlowListBean> fundFlowList;

        public int getTotal() {
            return total;
        }

        public List<FundFlowListBean> getFundFlowList() {
            return fundFlowList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setFundFlowList(List<FundFlowListBean> fundFlowList) {
            this.fundFlowList = fundFlowList;
        }

        /**
         * One cash-record row, fed to the list adapter and to the detail dialog. amount and
         * addTime stay as text, so any sorting or arithmetic on them needs the caller to parse
         * them first.
         */
        public static class FundFlowListBean {

            private String addTime;
            private String amount;
            private String bizTypeName;
            private String caiwuType;
            private String comment;
            private String currency;
            private String imgUrl;
            private String name;

            public String getAddTime() {
                return addTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getBizTypeName() {
                return bizTypeName;
            }

            public String getCaiwuType() {
                return caiwuType;
            }

            public String getComment() {
                return comment;
            }

            public String getCurrency() {
                return currency;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBizTypeName(String bizTypeName) {
                this.bizTypeName = bizTypeName;
            }

            public void setCaiwuType(String caiwuType) {
                this.caiwuType = caiwuType;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
