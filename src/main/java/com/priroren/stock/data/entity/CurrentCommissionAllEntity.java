/*
 * Wraps a list of CurrentCommissionEntity records with a message and two int fields, code and
 * update; the list stays null when its key is absent.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class CurrentCommissionAllEntity {

    private String message;
    /**
     * update and code are ints, so a missing key leaves 0, which an explicit 0 looks identical to.
     */
    private int update;
    private int code;
    private List<CurrentCommissionEntity> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CurrentCommissionEntity> getData() {
        return data;
    }

    public void setData(List<CurrentCommissionEntity> data) {
        this.data = data;
    }

}
