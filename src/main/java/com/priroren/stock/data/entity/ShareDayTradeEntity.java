/*
 * Holds the data for a share feature: a code and message, several title texts, picture and logo
 * links, and a nested UserInfo with a logo link, mobile number and user name. toString renders the
 * whole object as JSON with Gson rather than listing fields by hand.
 */
package com.priroren.stock.data.entity;

import com.google.gson.Gson;

public class ShareDayTradeEntity {

    private String message;
    private String dlpTitle;
    private String dlpShareTitle;
    private String newSharePic;
    private String newShareWordPic;
    private String dlpSharePic;
    private String usualTitle;
    private String dlpLogo;
    /**
     * code is an int and reads 0 when never set; the other top-level values are strings that stay
     * null until set.
     */
    private int code;
    private UserInfo userInfo;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDlpTitle() {
        return dlpTitle;
    }

    public void setDlpTitle(String dlpTitle) {
        this.dlpTitle = dlpTitle;
    }

    public String getDlpShareTitle() {
        return dlpShareTitle;
    }

    public void setDlpShareTitle(String dlpShareTitle) {
        this.dlpShareTitle = dlpShareTitle;
    }

    public String getNewSharePic() {
        return newSharePic;
    }

    public void setNewSharePic(String newSharePic) {
        this.newSharePic = newSharePic;
    }

    public String getNewShareWordPic() {
        return newShareWordPic;
    }

    public void setNewShareWordPic(String newShareWordPic) {
        this.newShareWordPic = newShareWordPic;
    }

    public String getDlpSharePic() {
        return dlpSharePic;
    }

    public void setDlpSharePic(String dlpSharePic) {
        this.dlpSharePic = dlpSharePic;
    }

    public String getUsualTitle() {
        return usualTitle;
    }

    public void setUsualTitle(String usualTitle) {
        this.usualTitle = usualTitle;
    }

    public String getDlpLogo() {
        return dlpLogo;
    }

    public void setDlpLogo(String dlpLogo) {
        this.dlpLogo = dlpLogo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Builds a new Gson on each call and serializes every field under its Java name, nested
     * UserInfo included. Gson leaves out null fields by default, so an entity with nothing set
     * prints as {"code":0}. Renaming a field changes its key in this output, and the mobile number
     * appears here whenever it is set.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Null until setUserInfo is called, so callers must check it before reading any of these three
     * strings.
     */
    public static class UserInfo {

        private String userLogoUrl;
        private String mobileNo;
        private String userName;

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
