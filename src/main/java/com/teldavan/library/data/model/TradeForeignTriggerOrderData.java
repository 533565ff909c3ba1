/*
 * Carries a list of trigger-order entries (OrdlistBean) and a count, on top of the shared fields
 * from TradeForeignBasicData. Count and the list are set separately, so nothing keeps getCount
 * equal to the list's size. Each entry is a bean of text fields plus an int status and a showDate
 * flag, read and written through its accessors.
 */
package com.teldavan.library.data.model;

import java.util.List;

public class TradeForeignTriggerOrderData extends TradeForeignBasicData{

    /**
     * Defaults to 0 and is independent of ordlist: calling setCount(5) with a three-entry list
     * leaves getCount at 5.
     */
    private int Count;
    private List<OrdlistBean> ordlist;

    public int getCount() {
        return Count;
    }

    public void setCount(int positionCount) {
        this.Count = positionCount;
    }

    /**
     * Returns the stored list itself, or null if setOrdlist was never called.
     */
    public List<OrdlistBean> getOrdlist() {
        return ordlist;
    }

    public void setOrdlist(List<OrdlistBean> ordlist) {
        this.ordlist = ordlist;
    }

    /**
     * Because this class is static nested, entries can be created without an enclosing
     * TradeForeignTriggerOrderData instance.
     */
    public static class OrdlistBean {

        /**
         * status is the only int among the entry's values. conditionStatus and contitionStatusName
         * are separate strings, and no code here ties them to status or to each other.
         */
        private int status;
        private String contitionStatusName;
        private String bsType;
        /**
         * Quantity, price and date are stored as the text given, so "10" and "10.0" stay different
         * strings.
         */
        private String changeqty;
        private String market;
        private String symbol;
        private String typeName;
        private String stockName;
        private String changeprice;
        private String conditionStatus;
        private String conditionType;
        private String conditionId;
        private String bsName;
        private String innerCode;
        private String note;
        private String changeDate;

        /**
         * Starts false on every new entry and changes only through setShowDate.
         */
        private boolean showDate = false;

        public String getBsName() {
            return bsName;
        }

        public String getBsType() {
            return bsType;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getChangeprice() {
            return changeprice;
        }

        public String getChangeqty() {
            return changeqty;
        }

        public String getConditionId() {
            return conditionId;
        }

        public String getConditionStatus() {
            return conditionStatus;
        }

        public String getConditionType() {
            return conditionType;
        }

        public String getContitionStatusName() {
            return contitionStatusName;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public String getMarket() {
            return market;
        }

        public String getNote() {
            return note;
        }

        public int getStatus() {
            return status;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * This boolean getter uses the "is" prefix, so bean-style access sees the property as
         * showDate.
         */
        public boolean isShowDate() {
            return showDate;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public void setChangeprice(String changeprice) {
            this.changeprice = changeprice;
        }

        public void setChangeqty(String changeqty) {
            this.changeqty = changeqty;
        }

        public void setConditionId(String conditionId) {
            this.conditionId = conditionId;
        }

        public void setConditionStatus(String conditionStatus) {
            this.conditionStatus = conditionStatus;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
        }

        public void setContitionStatusName(String contitionStatusName) {
            this.contitionStatusName = contitionStatusName;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
