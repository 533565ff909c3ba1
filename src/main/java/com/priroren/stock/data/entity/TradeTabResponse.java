/*
 * Holds one account's trading-tab payload as plain mutable fields: account and user identifiers,
 * string flags, and two lists of nested entries whose element types are inner classes. Gson's
 * SerializedName annotations bind the JSON keys realData, virtualData and text to Java fields with
 * other names, so those keys, not the field names, decide what is read or written. Getters and
 * setters only store and hand back references, with no validation, copying or conversion, so a
 * list fetched here and changed elsewhere changes this object too.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TradeTabResponse {
    private String accountID;
    /**
     * Flag values are kept as strings, so callers compare text rather than booleans, and a value
     * that was never set stays null.
     */
    private String isAuthentication;
    private String isSetTradePW;
    /**
     * The JSON key is realData, so the Java field can be renamed freely as long as the annotation
     * value stays the same.
     */
    @SerializedName("realData")
    private List<RealData> realDataList;
    private String userID;
    /**
     * Bound to the JSON key virtualData and null until set, because no initializer creates an
     * empty list here.
     */
    @SerializedName("virtualData")
    private List<VirtualData> virtualDataList;
    private String waipanAccountID;
    private String waipanAccountStatus;

    public String getAccountID() {
        return accountID;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getIsSetTradePW() {
        return isSetTradePW;
    }

    public List<RealData> getRealDataList() {
        return realDataList;
    }

    public String getUserID() {
        return userID;
    }

    public List<VirtualData> getVirtualDataList() {
        return virtualDataList;
    }

    public String getWaipanAccountID() {
        return waipanAccountID;
    }

    public String getWaipanAccountStatus() {
        return waipanAccountStatus;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIsSetTradePW(String isSetTradePW) {
        this.isSetTradePW = isSetTradePW;
    }

    public void setRealDataList(List<RealData> realDataList) {
        this.realDataList = realDataList;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVirtualDataList(List<VirtualData> virtualDataList) {
        this.virtualDataList = virtualDataList;
    }

    public void setWaipanAccountID(String waipanAccountID) {
        this.waipanAccountID = waipanAccountID;
    }

    public void setWaipanAccountStatus(String waipanAccountStatus) {
        this.waipanAccountStatus = waipanAccountStatus;
    }

    /**
     * As a non-static inner class, an instance can only be created through an existing
     * TradeTabResponse, as in response.new VirtualData(), and it keeps a reference to that outer
     * object.
     */
    public class VirtualData {
        private String accountID;
        private String imgUrl;
        private String state;
        private String tips;
        private String tipsId;
        private String title;
        private String type;
        /**
         * The yield is carried as text, so any arithmetic needs the caller to parse it first.
         */
        private String yield;
        private String yieldName;

        public String getAccountID() {
            return accountID;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getState() {
            return state;
        }

        public String getTips() {
            return tips;
        }

        public String getTipsId() {
            return tipsId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getYield() {
            return yield;
        }

        public String getYieldName() {
            return yieldName;
        }

        public void setAccountID(String accountID) {
            this.accountID = accountID;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTipsId(String tipsId) {
            this.tipsId = tipsId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        public void setYieldName(String yieldName) {
            this.yieldName = yieldName;
        }
    }

    /**
     * Also non-static, so construction needs an outer TradeTabResponse; unlike VirtualData it
     * defines its own constructor.
     */
    public class RealData {
        private String accountID;
        private String btnText;
        private String state;
        private String type;
        private String url;
        /**
         * The JSON key text fills this list of KeyValueData entries.
         */
        @SerializedName("text")
        private List<KeyValueData> valueList;

        /**
         * Starting from an empty, mutable list lets getValueList be iterated or appended to
         * without a null check, until setValueList is handed null.
         */
        public RealData() {
            this.valueList = new ArrayList<>();
        }

        public String getAccountID() {
            return accountID;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public List<KeyValueData> getValueList() {
            return valueList;
        }

        public void setAccountID(String accountID) {
            this.accountID = accountID;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Replaces the list reference outright, so the list built by the constructor is dropped,
         * and passing null undoes its non-null starting state.
         */
        public void setValueList(List<KeyValueData> valueList) {
            this.valueList = valueList;
        }
    }
}
