/*
 * Holds one row of USER_INFO_CACHE as plain fields with getters and setters and no logic of its
 * own; UserInfoCacheDao fills it from a cursor and reads it back when binding statements.
 */
package com.priroren.stock.greendao.entity;

/**
 * Entity of table "USER_INFO_CACHE": an account that logged in on this device (the phone number encrypted).
 */
public class UserInfoCache {

    /**
     * Null until the row is inserted; the DAO then sets it to the assigned row id.
     */
    private Long id;
    private int userId;
    private String userName;
    private String phoneNumber;
    private String icon;
    /**
     * Stored by the DAO as 1 for true and 0 for false in a NOT NULL column.
     */
    private boolean isLogin;
    private String userToken;
    private String fundAccountId;
    /**
     * Only a flag: nothing in this class or its DAO removes the row when it is true.
     */
    private boolean isDelete;

    /**
     * Argument order matches the table's column order, which readEntity relies on when it passes
     * cursor columns 0 to 8 straight in.
     */
    public UserInfoCache(Long id, int userId, String userName, String phoneNumber, String icon, boolean isLogin, String userToken, String fundAccountId, boolean isDelete) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
        this.icon = icon;
        this.isLogin = isLogin;
        this.userToken = userToken;
        this.fundAccountId = fundAccountId;
        this.isDelete = isDelete;
    }

    public UserInfoCache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
