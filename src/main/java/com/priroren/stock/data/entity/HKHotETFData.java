package com.priroren.stock.data.entity;

/**
 * HKHotETFData as the server sends it; the fields are named as in its JSON.
 */
public class HKHotETFData {
    public static class HotlistsBean {

        public static class ListsBean {
            private String stockname;

            public String getStockname() {
                return stockname;
            }
            private String nowv;

            public String getNowv() {
                return nowv;
            }
            private String reserved;

            public String getReserved() {
                return reserved;
            }
            private String stockcode;

            public String getStockcode() {
                return stockcode;
            }
            private String innercode;

            public String getInnercode() {
                return innercode;
            }
            private String market;

            public String getMarket() {
                return market;
            }
            private String seltype;

            public String getSeltype() {
                return seltype;
            }
            private String selid;

            public String getSelid() {
                return selid;
            }
        }
    }
    private String hotlists;

    public String getHotlists() {
        return hotlists;
    }
}
