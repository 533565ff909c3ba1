/*
 * Holds the user's identity, login token, profile and account values as plain strings, each with a
 * getter and a setter. There is no validation and no derived value, so whatever a setter receives
 * is exactly what the matching getter returns.
 */
package com.priroren.stock.data.entity;

/**
 * 用户信息: the logged-in user as the login and profile responses give it, all values as strings.
 */
public class UserData {
    /**
     * userId and userToken are separate fields, and nothing here keeps them in step; code that
     * replaces one after a new login sets the other itself.
     */
    private String userId;
    private String userToken;
    private String userName;
    private String mobile;
    private String photoUrl;
    private String fundAccountID;
    /**
     * result and message are text like the rest, not numbers or enums, so compare them with
     * equals.
     */
    private String result;
    private String message;
    /**
     * The state fields (firstLoginState, userState, userNameState) are strings too, so a check
     * against a state value needs equals, not ==, since == compares references.
     */
    private String firstLoginState;
    private String userType;
    private String userState;
    private String userNameState;
    private String repeatName;
    private String share;
    private String avaliableAsset;
    private String relation;

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the reference as given, with no null or empty check, so a null passed in reads
     * back as null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFundAccountID() {
        return fundAccountID;
    }

    public void setFundAccountID(String fundAccountID) {
        this.fundAccountID = fundAccountID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFirstLoginState() {
        return firstLoginState;
    }

    public void setFirstLoginState(String firstLoginState) {
        this.firstLoginState = firstLoginState;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserNameState() {
        return userNameState;
    }

    public void setUserNameState(String userNameState) {
        this.userNameState = userNameState;
    }

    public String getRepeatName() {
        return repeatName;
    }

    public void setRepeatName(String repeatName) {
        this.repeatName = repeatName;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getAvaliableAsset() {
        return avaliableAsset;
    }

    public void setAvaliableAsset(String avaliableAsset) {
        this.avaliableAsset = avaliableAsset;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
