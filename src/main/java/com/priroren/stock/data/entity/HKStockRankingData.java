/*
 * Holds ranking groups: an outer list of ListsBeanX, each with a listname, a title and an inner
 * list of ListsBean entries; getters return the held lists, and an absent part reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKStockRankingData as the server sends it; the fields are named as in its JSON.
 */
public class HKStockRankingData {
    /**
     * Both levels use the field name lists and the getter getLists, so
     * getLists().get(0).getLists() walks from the first outer group to its entries.
     */
    private List<ListsBeanX> lists;

    public List<ListsBeanX> getLists() {
        return lists;
    }

    public static class ListsBeanX {
        private String listname;

        public String getListname() {
            return listname;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Of its seventeen fields only isDelay is an int; the other sixteen are Strings, so any
         * number in them is left to the caller to parse.
         */
        public static class ListsBean {
            private String market;

            public String getMarket() {
                return market;
            }
            private String innercode;

            public String getInnercode() {
                return innercode;
            }
            private String selid;

            public String getSelid() {
                return selid;
            }
            private String seltype;

            public String getSeltype() {
                return seltype;
            }
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            private String stockcode;

            public String getStockcode() {
                return stockcode;
            }
            /**
             * isDelay reads 0 when no value was set, the same as a sent 0.
             */
            private int isDelay;

            public int getIsDelay() {
                return isDelay;
            }
            private String litotalvaluetrade;

            public String getLitotalvaluetrade() {
                return litotalvaluetrade;
            }
            private String nowv;

            public String getNowv() {
                return nowv;
            }
            private String updownrate;

            public String getUpdownrate() {
                return updownrate;
            }
            /**
             * updown and updownrate are separate fields, both held as text, and neither is derived
             * from the other here.
             */
            private String updown;

            public String getUpdown() {
                return updown;
            }
            private String litotalvolumetrade;

            public String getLitotalvolumetrade() {
                return litotalvolumetrade;
            }
            private String turnoverrate;

            public String getTurnoverrate() {
                return turnoverrate;
            }
            /**
             * pettm, qratio and wratio are stored as sent, with no rounding or checks.
             */
            private String pettm;

            public String getPettm() {
                return pettm;
            }
            private String totalstockvalue;

            public String getTotalstockvalue() {
                return totalstockvalue;
            }
            private String qratio;

            public String getQratio() {
                return qratio;
            }
            private String wratio;

            public String getWratio() {
                return wratio;
            }
        }
    }
}
