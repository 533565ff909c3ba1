package com.priroren.stock.data.entity;

/**
 * USHotETFDetailData as the server sends it; the fields are named as in its JSON.
 */
public class USHotETFDetailData {
    public static class OptionlistBean {

        public static class ListsBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
