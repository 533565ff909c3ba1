/*
 * Holds one note-list reply as plain mutable state: status fields (code, message, result), an
 * account ID, a URL, one NoteListUserInfo and two lists. The lists nest further: each
 * PlanListDataBean carries its own list of TradeListInfoBean key/value pairs, while
 * PlanStaDataBean entries are flat key/value pairs. Every accessor reads or writes exactly one
 * field. There is no validation, no copying and no default beyond Java's own, which is null for
 * references and 0 for ints.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * Lists are stored and handed back by reference. A list passed to setPlanListData or
 * setPlanStaData is the same object that getPlanListData or getPlanStaData returns, so later edits
 * to that list show through this object. Both getters return null until their setter is called.
 */
public class NoteList {
    private String accountID;
    private int code;
    private String message;
    private int result;
    private String url;
    /**
     * Stays null until setUserInfo is called, so callers must check it before reading any user
     * field.
     */
    private NoteListUserInfo userInfo;
    private List<PlanListDataBean> planListData;
    private List<PlanStaDataBean> planStaData;

    public String getAccountID() {
        return accountID;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PlanListDataBean> getPlanListData() {
        return planListData;
    }

    public List<PlanStaDataBean> getPlanStaData() {
        return planStaData;
    }

    /**
     * result and code are separate ints that are set independently. Nothing here derives one from
     * the other, and either reads 0 when the reply never set it.
     */
    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public NoteListUserInfo getUserInfo() {
        return userInfo;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlanListData(List<PlanListDataBean> planListData) {
        this.planListData = planListData;
    }

    public void setPlanStaData(List<PlanStaDataBean> planStaData) {
        this.planStaData = planStaData;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserInfo(NoteListUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Carries five string fields whose names start with capitals, unlike the outer class. Its
     * AccountID is independent of the outer accountID, and no code here keeps the two equal.
     */
    public static class NoteListUserInfo {
        private String AccountID;
        private String ImgUrl;
        private String Slogan;
        private String UserID;
        private String UserName;

        public String getAccountID() {
            return AccountID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getSlogan() {
            return Slogan;
        }

        public String getUserID() {
            return UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setSlogan(String Slogan) {
            this.Slogan = Slogan;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }

    /**
     * A flat key/value string pair. It has the same shape as TradeListInfoBean but is a separate
     * type, so a list of one cannot be assigned where a list of the other is expected.
     */
    public static class PlanStaDataBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * Describes one plan entry, with stock, course, user and state details plus its own list of
     * trade key/value pairs.
     */
    public static class PlanListDataBean {
        private String CourseId;
        private String CourseTypeName;
        /**
         * An int that reads 0 when never set, which cannot be told apart from a real 0.
         */
        private int DelegateID;
        private String InnerCode;
        /**
         * Held as a String, so callers compare its text. A never-set value is null rather than
         * false.
         */
        private String IsShow;
        private String PlanName;
        /**
         * The state is held twice, as text here and as the number StateCode, and each has its own
         * setter. Code that changes one must set the other itself if they are meant to agree.
         */
        private String PlanState;
        private int StateCode;
        private String StockCode;
        private String StockName;
        private String UserLogoUrl;
        private String UserName;
        /**
         * Null until setTradeListInfo is called. The setter keeps the caller's list as is, without
         * copying it.
         */
        private List<TradeListInfoBean> TradeListInfo;

        public String getCourseId() {
            return CourseId;
        }

        public String getCourseTypeName() {
            return CourseTypeName;
        }

        public int getDelegateID() {
            return DelegateID;
        }

        public String getInnerCode() {
            return InnerCode;
        }

        public String getIsShow() {
            return IsShow;
        }

        public String getPlanName() {
            return PlanName;
        }

        public String getPlanState() {
            return PlanState;
        }

        public int getStateCode() {
            return StateCode;
        }

        public String getStockCode() {
            return StockCode;
        }

        public String getStockName() {
            return StockName;
        }

        public List<TradeListInfoBean> getTradeListInfo() {
            return TradeListInfo;
        }

        public String getUserLogoUrl() {
            return UserLogoUrl;
        }

        public String getUserName() {
            return UserName;
        }

        public void setCourseId(String CourseId) {
            this.CourseId = CourseId;
        }

        public void setCourseTypeName(String CourseTypeName) {
            this.CourseTypeName = CourseTypeName;
        }

        public void setDelegateID(int DelegateID) {
            this.DelegateID = DelegateID;
        }

        public void setInnerCode(String InnerCode) {
            this.InnerCode = InnerCode;
        }

        public void setIsShow(String IsShow) {
            this.IsShow = IsShow;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public void setPlanState(String PlanState) {
            this.PlanState = PlanState;
        }

        public void setStateCode(int StateCode) {
            this.StateCode = StateCode;
        }

        public void setStockCode(String StockCode) {
            this.StockCode = StockCode;
        }

        public void setStockName(String StockName) {
            this.StockName = StockName;
        }

        public void setUserLogoUrl(String UserLogoUrl) {
            this.UserLogoUrl = UserLogoUrl;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setTradeListInfo(List<TradeListInfoBean> TradeListInfo) {
            this.TradeListInfo = TradeListInfo;
        }

        /**
         * Nested inside PlanListDataBean rather than directly inside NoteList, so code outside
         * refers to it as NoteList.PlanListDataBean.TradeListInfoBean.
         */
        public static class TradeListInfoBean {
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
