/*
 * Holds a reply with a numeric res, an untyped message and a DataBean with one int status, all
 * stored as set.
 */
package com.priroren.stock.data.entity;

public class JsonRespActiveBetaVersion {

    private DataBean data;
    /**
     * Typed Object, so a caller must check its runtime type before casting it to String.
     */
    private Object message;
    private int res;

    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public int getRes() {
        return res;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public static class DataBean {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int activeStatus;

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }
    }
}
