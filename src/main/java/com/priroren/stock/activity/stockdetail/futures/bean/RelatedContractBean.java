/*
 * Holds a response listing related contracts, each with a market number, code, name, last price,
 * change rate and two int flags. The class only stores and returns what it is given.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import java.util.List;

public class RelatedContractBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; getData returns the list itself, so changes made through it
     * show here.
     */
    private List<ContractRelatedItem> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ContractRelatedItem> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<ContractRelatedItem> data) {
        this.data = data;
    }

    /**
     * One related contract; last and upDownRate are kept as the strings received, with no numeric
     * parsing.
     */
    public static class ContractRelatedItem {

        private int futureMarket;
        private String contractCode;
        /**
         * isDlp and isExpired are ints, not booleans, and nothing here interprets their values.
         */
        private int isDlp;
        private String last;
        private String upDownRate;
        private int isExpired;
        private String contractName;

        public int getFutureMarket() {
            return futureMarket;
        }

        public String getContractCode() {
            return contractCode;
        }

        public int getIsDlp() {
            return isDlp;
        }

        public String getLast() {
            return last;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getContractName() {
            return contractName;
        }

        public void setFutureMarket(int futureMarket) {
            this.futureMarket = futureMarket;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setIsDlp(int isDlp) {
            this.isDlp = isDlp;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }
    }
}
