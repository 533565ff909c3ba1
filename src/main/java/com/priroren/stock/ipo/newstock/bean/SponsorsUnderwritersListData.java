/*
 * Holds a response envelope of a status code, a message and a list of DataBean rows. Each row
 * holds per-company counts and a rate, set through setters and returned unchanged. Unlike most
 * beans in this package, the rows implement no item-type interface. They suit a plain list
 * adapter, or must be converted before joining a multi-item one.
 */
package com.priroren.stock.ipo.newstock.bean;

import java.util.List;

public class SponsorsUnderwritersListData {


    private int code;
    /**
     * Null until setData runs; getData returns the stored reference, not a copy.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The counts are separate ints. Nothing checks that anPanRaiseCount or firstRaiseCount
         * stays within sponsoredCount.
         */
        private int anPanRaiseCount;
        private String company;
        /**
         * Text, not computed from the counts, so it may disagree with firstRaiseCount over
         * sponsoredCount.
         */
        private String firstAvgRaiseRate;
        private int firstRaiseCount;
        /**
         * Reads 0 when unset, so 0 can't mark a missing id.
         */
        private int id;
        private int sponsoredCount;
        private int status;

        public int getAnPanRaiseCount() {
            return anPanRaiseCount;
        }

        public String getCompany() {
            return company;
        }

        public String getFirstAvgRaiseRate() {
            return firstAvgRaiseRate;
        }

        public int getFirstRaiseCount() {
            return firstRaiseCount;
        }

        public int getId() {
            return id;
        }

        public int getSponsoredCount() {
            return sponsoredCount;
        }

        public int getStatus() {
            return status;
        }

        public void setAnPanRaiseCount(int anPanRaiseCount) {
            this.anPanRaiseCount = anPanRaiseCount;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setFirstAvgRaiseRate(String firstAvgRaiseRate) {
            this.firstAvgRaiseRate = firstAvgRaiseRate;
        }

        public void setFirstRaiseCount(int firstRaiseCount) {
            this.firstRaiseCount = firstRaiseCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSponsoredCount(int sponsoredCount) {
            this.sponsoredCount = sponsoredCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
