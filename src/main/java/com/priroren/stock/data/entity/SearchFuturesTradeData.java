/*
 * Holds a futures search result on top of FundBaseResponse: the market, status and query text q,
 * plus a list of ListBean hits. Each hit carries codes and names for a contract and a stock, with
 * numeric flags stored as ints and market typed as Object. The class has only getters and setters.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class SearchFuturesTradeData extends FundBaseResponse {

    private String market;
    private String status;
    private String q;
    /**
     * Null until set; callers must handle both null and an empty list.
     */
    private List<ListBean> list;

    public String getMarket() {
        return market;
    }

    public String getStatus() {
        return status;
    }

    public String getQ() {
        return q;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * innercode is an int here and reads 0 when never set, while SearchResponse.SearchData
         * types its innerCode as a String, so moving values between the two needs a conversion.
         */
        private int innercode;
        /**
         * Typed as Object, so whatever value type the source provides can be stored; callers must
         * check the runtime type, and null, before casting.
         */
        private Object market;
        private String contractname;
        /**
         * beforetradingstatus is an int here but a String in SearchResponse.SearchData, so the two
         * are not interchangeable without conversion.
         */
        private int beforetradingstatus;
        private String exchangecode;
        private String contractcode;
        private int isFutures;
        private String stockcode;
        private String stockname;

        public int getInnercode() {
            return innercode;
        }

        public Object getMarket() {
            return market;
        }

        public String getContractname() {
            return contractname;
        }

        public int getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public String getExchangecode() {
            return exchangecode;
        }

        public String getContractcode() {
            return contractcode;
        }

        public int getIsFutures() {
            return isFutures;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getStockname() {
            return stockname;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setMarket(Object market) {
            this.market = market;
        }

        public void setContractname(String contractname) {
            this.contractname = contractname;
        }

        public void setBeforetradingstatus(int beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public void setExchangecode(String exchangecode) {
            this.exchangecode = exchangecode;
        }

        public void setContractcode(String contractcode) {
            this.contractcode = contractcode;
        }

        public void setIsFutures(int isFutures) {
            this.isFutures = isFutures;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }
    }
}
