/*
 * Holds a response-style record of plain fields: code, result, message and a register flag, plus
 * two nested holders for jump details and user details. Each member is a private field with a
 * matching getter and setter. No method validates, copies or derives anything, so callers read
 * back exactly what was last set, and unset fields stay at 0 or null.
 */
package com.priroren.stock.mytab.onekeylogin.entity;

public class OneKeyLoginBean {
    private int code;
    /**
     * Stored as an int rather than a boolean, so any integer passed to the setter is kept as is.
     */
    private int isRegister;
    /**
     * Null until setJumpInfo is called, because the outer getters never create nested holders;
     * callers must check it before reading its fields.
     */
    private JumpInfoBean jumpInfo;
    private String message;
    private int result;
    /**
     * Also null until set, so reading the token or user ID needs a null check on this object
     * first.
     */
    private UserInfoBean userInfo;

    public int getCode() {
        return code;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public JumpInfoBean getJumpInfo() {
        return jumpInfo;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setJumpInfo(JumpInfoBean jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * A static nested class, so instances can be built and filled without an outer bean and hold
     * no reference to one.
     */
    public static class JumpInfoBean {
        /**
         * Typed Object, so it accepts a value of any type; code reading it must check the runtime
         * type before casting.
         */
        private Object jumpText;
        private int jumpType;
        private String jumpView;

        public Object getJumpText() {
            return jumpText;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpView() {
            return jumpView;
        }

        public void setJumpText(Object jumpText) {
            this.jumpText = jumpText;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpView(String jumpView) {
            this.jumpView = jumpView;
        }
    }

    /**
     * Also static, so it can be created on its own and attached later through setUserInfo.
     */
    public static class UserInfoBean {
        private String fundAccountID;
        private String mobile;
        private int state;
        /**
         * Unlike the mobile, token and fund account ID, which are strings, the user ID is kept as
         * an int.
         */
        private int userId;
        private String userLogoUrl;
        private String userName;
        /**
         * Nothing here masks or trims the token; getUserToken returns the exact reference that was
         * last stored.
         */
        private String userToken;
        private int userType;

        public String getFundAccountID() {
            return fundAccountID;
        }

        public String getMobile() {
            return mobile;
        }

        public int getState() {
            return state;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserToken() {
            return userToken;
        }

        public int getUserType() {
            return userType;
        }

        public void setFundAccountID(String fundAccountID) {
            this.fundAccountID = fundAccountID;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
