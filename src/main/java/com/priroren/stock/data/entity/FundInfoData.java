package com.priroren.stock.data.entity;

/**
 * FundInfoData as the server sends it; the fields are named as in its JSON.
 */
public class FundInfoData {
    public static class KeyValue {
        private String key;

        public String getKey() {
            return key;
        }
        private String value;

        public String getValue() {
            return value;
        }
    }
}
