/*
 * Holds a response made of a DataBean with userSig and userId strings, plus a message, a boolean
 * isSuccess and an int res, each with a plain getter and setter. Left unset, isSuccess reads
 * false, res reads 0, and data and message read null.
 */
package com.priroren.stock.data.entity;

public class LiveUserInfo {

    private DataBean data;
    private String message;
    private boolean isSuccess;
    private int res;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The doubled prefix comes from the boolean getter's "is" added to a field that is itself
     * named isSuccess.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public int getRes() {
        return res;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public static class DataBean {

        /**
         * Stored and returned as given; nothing here clears or hides it.
         */
        private String userSig;
        private String userId;

        public String getUserSig() {
            return userSig;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
