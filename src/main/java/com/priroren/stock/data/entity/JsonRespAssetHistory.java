/*
 * Holds a list of dated entries, each a recordDate and an elv kept as text, plus a code, message
 * and update value around that list.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespAssetHistory {

    /**
     * code and update are Integer rather than int, so they are null when never set. Unboxing
     * either into an int comparison without a null check throws NullPointerException.
     */
    private Integer code;
    private String message;
    private Integer update;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getUpdate() {
        return update;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate(Integer update) {
        this.update = update;
    }

    public static class DataBean {

        private String recordDate;
        private String elv;

        public String getElv() {
            return elv;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setElv(String elv) {
            this.elv = elv;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }
    }
}
