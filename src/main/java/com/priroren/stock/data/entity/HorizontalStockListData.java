/*
 * Holds a list of stock identity rows (code, name, market, selection id and type), all kept as
 * strings. getList() returns the stored list reference, which is null until setList is called.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HorizontalStockListData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A String here, while most other entity beans hold innercode as an int, so passing it to
         * those needs Integer parsing and a plan for null or non-numeric text.
         */
        private String innercode;
        private String market;
        private String selid;
        private String seltype;
        private String stockcode;
        private String stockname;

        public String getInnercode() {
            return innercode;
        }

        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getSelid() {
            return selid;
        }

        public void setSelid(String selid) {
            this.selid = selid;
        }

        public String getSeltype() {
            return seltype;
        }

        public void setSeltype(String seltype) {
            this.seltype = seltype;
        }

        public String getStockcode() {
            return stockcode;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public String getStockname() {
            return stockname;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }
    }
}
