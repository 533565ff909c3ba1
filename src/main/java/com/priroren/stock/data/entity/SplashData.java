/*
 * Holds a response made of a code, a message and a list of DataBean entries. Each entry keeps
 * string fields for an image, a start and end date, show count and duration, a skip type and
 * value, a user type and per-platform versions. Values are stored exactly as given, with no
 * parsing or validation, so callers must convert dates and counts themselves. DataBean implements
 * SplashCallback, so code that needs only InnerCode, Market, SkipType and SkipValue can take an
 * entry through that interface.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 引导页图片实体类
 *
 */
public class SplashData {

    /**
     * The code is kept as text, so compare it with equals, not as a number.
     */
    private String code;

    /**
     * Null until setData runs, and getData hands back this same list, so callers must check for
     * null and will share any changes they make.
     */
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Serializable while the outer class is not, so a single entry can be passed on its own; every
     * field it holds is a String, which keeps serialization working.
     */
    public static class DataBean implements SplashCallback, Serializable {
        private String EndDate;
        private String FlashImg;
        private String ID;
        private String InnerCode;
        private String Market;
        /**
         * ShowCount and ShowDuration are text, so code that counts or times a display must parse
         * them and handle null or non-numeric values.
         */
        private String ShowCount;
        private String ShowDuration;
        private String SkipType;
        private String SkipValue;
        private String SourceName;
        private String StartDate;
        private String UserType;
        /**
         * The Android and iOS versions are separate strings, and nothing here compares them.
         */
        private String VersionAndroid;
        private String VersionIOS;

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getFlashImg() {
            return FlashImg;
        }

        public void setFlashImg(String FlashImg) {
            this.FlashImg = FlashImg;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        @Override
        public String getInnerCode() {
            return InnerCode;
        }

        public void setInnerCode(String InnerCode) {
            this.InnerCode = InnerCode;
        }

        @Override
        public String getMarket() {
            return Market;
        }

        public void setMarket(String Market) {
            this.Market = Market;
        }

        public String getShowCount() {
            return ShowCount;
        }

        public void setShowCount(String ShowCount) {
            this.ShowCount = ShowCount;
        }

        public String getShowDuration() {
            return ShowDuration;
        }

        public void setShowDuration(String ShowDuration) {
            this.ShowDuration = ShowDuration;
        }

        @Override
        public String getSkipType() {
            return SkipType;
        }

        public void setSkipType(String SkipType) {
            this.SkipType = SkipType;
        }

        @Override
        public String getSkipValue() {
            return SkipValue;
        }

        public void setSkipValue(String SkipValue) {
            this.SkipValue = SkipValue;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public String getVersionAndroid() {
            return VersionAndroid;
        }

        public void setVersionAndroid(String VersionAndroid) {
            this.VersionAndroid = VersionAndroid;
        }

        public String getVersionIOS() {
            return VersionIOS;
        }

        public void setVersionIOS(String VersionIOS) {
            this.VersionIOS = VersionIOS;
        }


    }
}
