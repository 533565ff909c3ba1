/*
 * Holds a password-change result as plain fields: an int code, a success flag read through isIsOk,
 * and a message, each with a getter and a setter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.bean;

public class ChangePwdBean {
    
    private int code;
    private boolean isOk;
    private String message;
    
    public int getCode() {
        return code;
    }
    
    public boolean isIsOk() {
        return isOk;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
}
