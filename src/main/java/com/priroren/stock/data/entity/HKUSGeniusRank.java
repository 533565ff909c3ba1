/*
 * Holds one response of a user ranking list: a code, a message, a result string and a list of
 * ranked users. Each ranked user has account and user identifiers, a rank, an avatar link, a name,
 * a yield link and a list of key/value holding entries. Every field is a string or a list stored
 * as set, with no parsing or checks, so a caller gets rank numbers and yields as text and must
 * convert them. Any field never set reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 牛人排行榜
 * AccountID
 *          <DicInfo>
               <Key>股票代码</Key>
               <Value>BABA|-2.68</Value>
           </DicInfo>
           <DicInfo>
               <Key>股票所属市场</Key>
               <Value>美股</Value>
           </DicInfo>
   RankNum 名次
   UserID  用户ID
   UserLogoUrl 用户头像
   UserName 用户名称
   YieldUrl 收益率
 */
public class HKUSGeniusRank {

    /**
     * code, message and result are kept as raw strings; nothing here compares them against a
     * success value.
     */
    private String code;
    private String message;
    private String result;
    /**
     * The list keeps the order it was set in; nothing here sorts it by RankNum, so list position
     * and RankNum are not tied together.
     */
    private List<RankItem> userlist;

    /**
     * DicInfo 持仓信息
     */
    public static class RankItem {
        /**
         * These field names keep the capitalised spelling of the keys in the class comment, so
         * renaming a field can change which key a name-based mapper binds to it.
         */
        private String AccountID;
        /**
         * Each entry pairs a Key label with a Value string. The class comment's sample packs a
         * code and a signed number into one Value, split by '|', and callers must split it
         * themselves.
         */
        private List<DicInfoItem> DicInfo;
        private String RankNum;
        private String UserID;
        private String UserLogoUrl;
        private String UserName;
        private String YieldUrl;

        public static class DicInfoItem {
            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String key) {
                Key = key;
            }

            public void setValue(String value) {
                Value = value;
            }
        }

        public String getAccountID() {
            return AccountID;
        }

        public List<DicInfoItem> getDicInfo() {
            return DicInfo;
        }

        public String getRankNum() {
            return RankNum;
        }

        public String getUserID() {
            return UserID;
        }

        public String getUserLogoUrl() {
            return UserLogoUrl;
        }

        public String getUserName() {
            return UserName;
        }

        public String getYieldUrl() {
            return YieldUrl;
        }

        public void setAccountID(String accountID) {
            AccountID = accountID;
        }

        public void setDicInfo(List<DicInfoItem> dicInfo) {
            DicInfo = dicInfo;
        }

        public void setRankNum(String rankNum) {
            RankNum = rankNum;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            UserLogoUrl = userLogoUrl;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setYieldUrl(String yieldUrl) {
            YieldUrl = yieldUrl;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public List<RankItem> getUserlist() {
        return userlist;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserlist(List<RankItem> userlist) {
        this.userlist = userlist;
    }

}
