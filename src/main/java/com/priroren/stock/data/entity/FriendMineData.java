/*
 * Holds one friend entry as plain fields, each read through a getter; every field but relationId
 * can also be replaced through a setter.
 */
package com.priroren.stock.data.entity;

/**
 * FriendMineData as the server sends it; the fields are named as in its JSON.
 */
public class FriendMineData {
    /**
     * No setter exists for relationId, so outside code can read it but not change it; a fresh
     * object holds null here.
     */
    private String relationId;
    private String relationPhotoUrl;
    private String remarkName;
    /**
     * state is kept as a free String, so no value is checked or limited here.
     */
    private String state;
    private String subTitle;
    private String userId;
    private String userName;

    public String getRelationId() {
        return relationId;
    }

    public String getRelationPhotoUrl() {
        return relationPhotoUrl;
    }

    public void setRelationPhotoUrl(String relationPhotoUrl) {
        this.relationPhotoUrl = relationPhotoUrl;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * This setter and getUserId further down act on the same userId field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }
}
