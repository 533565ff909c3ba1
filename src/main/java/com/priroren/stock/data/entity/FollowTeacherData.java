/*
 * Gson bean for a follow-status reply: an int code, a message, the boolean answer in data and an
 * isOk flag.
 */
package com.priroren.stock.data.entity;

/**
 * 用户是否添加或者关注股票牛人
 */

public class FollowTeacherData {
    private int code;
    private String message;
    private boolean data;
    private boolean isOk;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    /**
     * Both booleans default to false when their keys are absent, so a missing value reads the same
     * as false.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
