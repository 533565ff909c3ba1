package com.priroren.stock.data.entity;

/**
 * FinanceHomeData as the server sends it; the fields are named as in its JSON.
 */
public class FinanceHomeData {
    public static class FinanceItem {
        private String name;

        public String getName() {
            return name;
        }
        private int more;

        public int getMore() {
            return more;
        }
        private String list;

        public String getList() {
            return list;
        }
    }

    public static class KeyValue {
        private String name;

        public String getName() {
            return name;
        }
        private String val;

        public String getVal() {
            return val;
        }
    }
}
