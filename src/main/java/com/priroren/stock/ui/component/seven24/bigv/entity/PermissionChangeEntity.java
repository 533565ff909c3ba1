/*
 * Holds the JSON reply to a subscribe change, which PermissionPresenter parses with Gson. Only the
 * nested DataBean is read there: res decides permission, and blackText, whiteText and wechat
 * supply the texts shown.
 */
package com.priroren.stock.ui.component.seven24.bigv.entity;

public class PermissionChangeEntity {


    /**
     * Gson matches JSON keys to field names, so this field reads the isSuccess key whatever the
     * accessor is named.
     */
    private boolean isSuccess;
    private DataBean data;
    private String message;
    private int res;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.isSuccess = IsSuccess;
    }

    public static class DataBean {

        /**
         * PermissionPresenter treats 0 as no permission. A missing key leaves the int at 0, so a
         * reply without res also counts as no permission.
         */
        private int res;
        private String blackText;
        private String whiteText;
        private String wechat;

        public int getRes() {
            return res;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getBlackText() {
            return blackText;
        }

        public void setBlackText(String blackText) {
            this.blackText = blackText;
        }

        public String getWhiteText() {
            return whiteText;
        }

        public void setWhiteText(String whiteText) {
            this.whiteText = whiteText;
        }
    }
}
