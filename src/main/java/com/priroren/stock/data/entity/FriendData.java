/*
 * Holds one friend entry: the friend's and user's ids and names, relation fields, course details,
 * live-stream settings and several sign flags. Each field is a plain value with a getter, a setter
 * or both. Every field has a setter, so an entry can be built or changed in code as well as
 * parsed. No method combines or checks fields.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FriendData as the server sends it; the fields are named as in its JSON.
 */
public class FriendData {
    private String addTime;
    private String bbsSign;
    private String courseBtn;
    private String courseID;
    private String courseName;
    private String courseRemark;
    /**
     * courseRemarkSign, feeType and liveSwitch are ints, while bbsSign, tradeSign and
     * tradePushSign are Strings, so each must be compared in its own type.
     */
    private int courseRemarkSign;
    private int feeType;
    /**
     * friendId and userId are separate fields, each set by its own setter.
     */
    private String friendId;
    /**
     * liveID, liveSwitch and liveUrl are independent, and nothing here checks liveSwitch before
     * liveUrl is read.
     */
    private String liveID;
    private int liveSwitch;
    private String liveUrl;
    private String logoPhotoUrl;
    /**
     * relation, relationId, relationName and relationPhotoUrl are four separate strings; setting
     * one leaves the others unchanged.
     */
    private String relation;
    private String relationId;
    private String relationName;
    private String relationPhotoUrl;
    private String state;
    private String subTitle;
    private String tradePushSign;
    private String tradeSign;
    /**
     * addTime and updateTime are kept as strings in whatever format they arrive; no date parsing
     * happens here.
     */
    private String updateTime;
    /**
     * This is a list of Integer, so elements can be null, and unboxing a null element to int
     * throws a NullPointerException.
     */
    private List<Integer> userIcons;
    private String userId;
    private String userName;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBbsSign(String bbsSign) {
        this.bbsSign = bbsSign;
    }

    public String getCourseBtn() {
        return courseBtn;
    }

    public void setCourseBtn(String courseBtn) {
        this.courseBtn = courseBtn;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public int getCourseRemarkSign() {
        return courseRemarkSign;
    }

    public void setCourseRemarkSign(int courseRemarkSign) {
        this.courseRemarkSign = courseRemarkSign;
    }

    /**
     * Any int is stored; no range is checked.
     */
    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setLiveID(String liveID) {
        this.liveID = liveID;
    }

    public int getLiveSwitch() {
        return liveSwitch;
    }

    public void setLiveSwitch(int liveSwitch) {
        this.liveSwitch = liveSwitch;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLogoPhotoUrl(String logoPhotoUrl) {
        this.logoPhotoUrl = logoPhotoUrl;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationPhotoUrl() {
        return relationPhotoUrl;
    }

    public void setRelationPhotoUrl(String relationPhotoUrl) {
        this.relationPhotoUrl = relationPhotoUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setTradePushSign(String tradePushSign) {
        this.tradePushSign = tradePushSign;
    }

    public void setTradeSign(String tradeSign) {
        this.tradeSign = tradeSign;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<Integer> getUserIcons() {
        return userIcons;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen through
     * getUserIcons.
     */
    public void setUserIcons(List<Integer> userIcons) {
        this.userIcons = userIcons;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
