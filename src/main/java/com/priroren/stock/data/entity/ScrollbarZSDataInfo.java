/*
 * Holds a list of index entries, each with an inner code, stock code, name, market, current value,
 * change and change rate, all kept as Strings behind getters only.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ScrollbarZSDataInfo as the server sends it; the fields are named as in its JSON.
 */
public class ScrollbarZSDataInfo {
    private List<IndexinfoBean> indexinfo;

    public List<IndexinfoBean> getIndexinfo() {
        return indexinfo;
    }

    public static class IndexinfoBean {
        private String innercode;

        public String getInnercode() {
            return innercode;
        }
        private String stockcode;

        public String getStockcode() {
            return stockcode;
        }
        private String indexname;

        public String getIndexname() {
            return indexname;
        }
        private String market;

        public String getMarket() {
            return market;
        }
        private String nowv;

        public String getNowv() {
            return nowv;
        }
        /**
         * updown and updownrate are text, so telling a rise from a fall means parsing or
         * inspecting the string, which fails on null.
         */
        private String updown;

        public String getUpdown() {
            return updown;
        }
        private String updownrate;

        public String getUpdownrate() {
            return updownrate;
        }
    }
}
