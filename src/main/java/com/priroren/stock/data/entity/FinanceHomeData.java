package com.priroren.stock.data.entity;

import java.util.List;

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
        private List<KeyValue> list;

        public List<KeyValue> getList() {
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
