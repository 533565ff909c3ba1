/*
 * Holds one data object with a title, a list of quote entries, a list of key-value pairs and a
 * single study entry; the nested classes appear before the DataBean fields that use them, which
 * Java allows.
 */
package com.priroren.stock.data.entity;

/**
 * HKStockData as the server sends it; the fields are named as in its JSON.
 */
public class HKStockData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * DescListBean holds key and value Strings, like FundInfoData.KeyValue but as a separate
         * type.
         */
        public static class DescListBean {
            private String key;

            public String getKey() {
                return key;
            }
            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * Field names here are camelCase, such as innerCode and upDownRate, unlike the lowercase
         * innercode and updownrate of the other HK classes; keep each as its JSON key.
         */
        public static class ListBean {
            private String innerCode;

            public String getInnerCode() {
                return innerCode;
            }
            private String detailMarket;

            public String getDetailMarket() {
                return detailMarket;
            }
            private String symbol;

            public String getSymbol() {
                return symbol;
            }
            private String name;

            public String getName() {
                return name;
            }
            private String nowPrice;

            public String getNowPrice() {
                return nowPrice;
            }
            private String upDownRate;

            public String getUpDownRate() {
                return upDownRate;
            }
            /**
             * isDelay is an int and reads 0 when no value was set.
             */
            private int isDelay;

            public int getIsDelay() {
                return isDelay;
            }
        }

        public static class StudyListBean {
            private int id;

            public int getId() {
                return id;
            }
            private String title;

            public String getTitle() {
                return title;
            }
        }
        /**
         * java.util.List is written in full because this file imports nothing.
         */
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }
        /**
         * studyList holds one StudyListBean, not a list, despite its name.
         */
        private StudyListBean studyList;

        public StudyListBean getStudyList() {
            return studyList;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private java.util.List<DescListBean> descList;

        public java.util.List<DescListBean> getDescList() {
            return descList;
        }
    }
}
