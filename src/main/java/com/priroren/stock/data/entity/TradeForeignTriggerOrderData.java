/*
 * Models a trigger order list reply: the status fields inherited from TradeForeignBasicData, a
 * Count and an ordlist of OrdlistBean entries. Gson fills all of these from the reply by field
 * name. showDate is filled only if the reply sends that key; otherwise it stays false until a
 * caller sets it. Each entry is Serializable, matching the Serializable base, so the whole reply,
 * list included, can be Java-serialized when the list itself is serializable.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class TradeForeignTriggerOrderData extends TradeForeignBasicData  {
    // 总数
    private int Count;

    /**
     * Null when the reply omits ordlist; otherwise the entries keep the order in which the reply
     * lists them.
     */
    private List<OrdlistBean> ordlist;

    public int getCount() {
        return Count;
    }

    public List<OrdlistBean> getOrdlist() {
        return ordlist;
    }

    /**
     * Stores the argument into Count, whatever the parameter's name suggests.
     */
    public void setCount(int positionCount) {
        Count = positionCount;
    }

    public void setOrdlist(List<OrdlistBean> ordlist) {
        this.ordlist = ordlist;
    }

    /**
     * One conditional order entry. Prices, quantities and condition codes are strings, and status
     * is the only int, defaulting to 0 when missing.
     */
    public static class OrdlistBean implements java.io.Serializable {
        private String bsName;
        private String bsType;
        private String changeDate;
        private String changeprice;
        private String changeqty;
        private String conditionId;
        private String conditionStatus;
        private String conditionType;
        /**
         * The JSON key must match this field name exactly, spelling included, or the field stays
         * null.
         */
        private String contitionStatusName;
        private String innerCode;
        private String market;
        private String note;
        private int status;
        private String stockName;
        private String symbol;
        private String typeName;
        // 是否显示日期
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
