/*
 * Holds a list of hot groups, each with a title, a reservedtype and an inner list of entries;
 * every getter returns its field as held, and a missing part reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKHotETFListData as the server sends it; the fields are named as in its JSON.
 */
public class HKHotETFListData {
    private List<HotlistsBean> hotlists;

    public List<HotlistsBean> getHotlists() {
        return hotlists;
    }

    public static class HotlistsBean {
        private String title;

        public String getTitle() {
            return title;
        }
        /**
         * reservedtype is a String, not an enum, so any value passes through unchecked.
         */
        private String reservedtype;

        public String getReservedtype() {
            return reservedtype;
        }
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * This ListsBean has the same eight String fields as HKHotETFData's ListsBean, yet the two
         * are distinct types, so an entry of one cannot be put in a list of the other.
         */
        public static class ListsBean {
            private String innercode;

            public String getInnercode() {
                return innercode;
            }
            private String market;

            public String getMarket() {
                return market;
            }
            private String stockcode;

            public String getStockcode() {
                return stockcode;
            }
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            private String seltype;

            public String getSeltype() {
                return seltype;
            }
            private String selid;

            public String getSelid() {
                return selid;
            }
            private String nowv;

            public String getNowv() {
                return nowv;
            }
            /**
             * reserved is kept as text, with no parsing here.
             */
            private String reserved;

            public String getReserved() {
                return reserved;
            }
        }
    }
}
