/*
 * Holds a stock's holding-change response, nested as data, then list, then one ListBean per row.
 * Every accessor gets or sets its field with no checks or defaults, so any level can be null until
 * it is set.
 */
package com.priroren.stock.quotes.brief_intro.change_hold.bean;

import java.util.List;
/**
 * The holding changes of a stock.
 */
public class ChangeHoldBean {
    /**
     * Null until set, and getData returns it as is, so callers must check for a missing data block
     * before reading the list.
     */
    private DataBean data;
    public static class DataBean {
        /**
         * Null until set. It may also be empty, and callers must tell these two cases apart.
         */
        private List<ListBean> list;
        public static class ListBean {
            private String name;
            private String holderType;
            private String date;
            private String sharesAccount;
            private String positionType;
            /**
             * The counts and rates of a row are kept as text, so nothing here checks their form;
             * any arithmetic on them needs parsing first.
             */
            private String holdNumber;
            private String shareHoldingRate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHolderType() {
                return holderType;
            }

            public void setHolderType(String holderType) {
                this.holderType = holderType;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getSharesAccount() {
                return sharesAccount;
            }

            public void setSharesAccount(String sharesAccount) {
                this.sharesAccount = sharesAccount;
            }

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getHoldNumber() {
                return holdNumber;
            }

            public void setHoldNumber(String holdNumber) {
                this.holdNumber = holdNumber;
            }

            public String getShareHoldingRate() {
                return shareHoldingRate;
            }

            public void setShareHoldingRate(String shareHoldingRate) {
                this.shareHoldingRate = shareHoldingRate;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
