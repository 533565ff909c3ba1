/*
 * Holds one parsed response as a three-level tree: the outer object keeps a numeric res and a
 * message next to a DataBean, which holds an existBeta value and one TestInfoBean with the
 * detailed settings. All three classes implement Serializable, so an instance of any level can be
 * passed through Java object serialization, provided the objects it holds can be too. No method
 * checks or converts anything; each getter returns whatever was last stored in its field.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * function: 获取内测有奖信息
 */

public class JsonRespGetBetaInfo implements Serializable {

    /**
     * When data was never set, getData() returns null, so a chained call such as
     * getData().getTestInfo() throws NullPointerException unless data is checked first.
     */
    private DataBean data;
    private String message;
    /**
     * res is a primitive int, so when it is never set it reads as 0, which cannot be told apart
     * from an explicit zero.
     */
    private int res;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getRes() {
        return res;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public static class DataBean implements Serializable {
        /**
         * existBeta is an int rather than a boolean, and nothing here limits its range, so any
         * integer that is stored is kept as is.
         */
        private int existBeta;
        /**
         * testInfo is set independently of existBeta; it stays null until it is assigned, whatever
         * existBeta holds.
         */
        private TestInfoBean testInfo;

        public int getExistBeta() {
            return existBeta;
        }

        public TestInfoBean getTestInfo() {
            return testInfo;
        }

        public void setExistBeta(int existBeta) {
            this.existBeta = existBeta;
        }

        public void setTestInfo(TestInfoBean testInfo) {
            this.testInfo = testInfo;
        }

        public static class TestInfoBean implements Serializable {
            /**
             * The int fields in this class default to 0 when never set. The start and end times
             * below are plain Strings with no parsing or format check, so any ordering or
             * comparison of them needs the caller to parse them first.
             */
            private int betaID;
            private int alertFrequency;
            private int awardType;
            private int enable;
            private int isAlert;
            private int partInStatus;
            //开始时间
            private String startTime;
            //结束时间
            private String endTime;
            //显示提示词
            private String showTips;
            /**
             * The list is stored separately from showTips, and nothing keeps the two in step. It
             * is held by reference: getShowTipsArray returns the same list object, so changes made
             * through it change this bean.
             */
            private List<String> showTipsArray;
            private String osType;
            /**
             * awardValue is a double and carries binary floating-point rounding; 0.1, for example,
             * is not stored exactly, which matters when values are summed or compared for
             * equality.
             */
            private double awardValue;
            private int pushUserListId;
            /**
             * The version fields are plain Strings. Comparing them with String.compareTo orders
             * "10" before "9", so ordering versions needs component-wise numeric parsing.
             */
            private String betaVersion;
            /**
             * packageUrl is stored exactly as given, with no format check.
             */
            private String packageUrl;
            private String lowestVersion;
            /**
             * Like the other int fields, awardGrantStatus reads 0 when never set.
             */
            private int awardGrantStatus;

            public int getAlertFrequency() {
                return alertFrequency;
            }

            public int getAwardGrantStatus() {
                return awardGrantStatus;
            }

            public int getAwardType() {
                return awardType;
            }

            public double getAwardValue() {
                return awardValue;
            }

            public int getBetaID() {
                return betaID;
            }

            public String getBetaVersion() {
                return betaVersion;
            }

            public int getEnable() {
                return enable;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getIsAlert() {
                return isAlert;
            }

            public String getLowestVersion() {
                return lowestVersion;
            }

            public String getOsType() {
                return osType;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public int getPartInStatus() {
                return partInStatus;
            }

            public int getPushUserListId() {
                return pushUserListId;
            }

            public String getShowTips() {
                return showTips;
            }

            public List<String> getShowTipsArray() {
                return showTipsArray;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setAlertFrequency(int alertFrequency) {
                this.alertFrequency = alertFrequency;
            }

            public void setAwardGrantStatus(int awardGrantStatus) {
                this.awardGrantStatus = awardGrantStatus;
            }

            public void setAwardType(int awardType) {
                this.awardType = awardType;
            }

            public void setAwardValue(double awardValue) {
                this.awardValue = awardValue;
            }

            public void setBetaID(int betaID) {
                this.betaID = betaID;
            }

            public void setBetaVersion(String betaVersion) {
                this.betaVersion = betaVersion;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIsAlert(int isAlert) {
                this.isAlert = isAlert;
            }

            public void setLowestVersion(String lowestVersion) {
                this.lowestVersion = lowestVersion;
            }

            public void setOsType(String osType) {
                this.osType = osType;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }

            public void setPartInStatus(int partInStatus) {
                this.partInStatus = partInStatus;
            }

            public void setPushUserListId(int pushUserListId) {
                this.pushUserListId = pushUserListId;
            }

            public void setShowTips(String showTips) {
                this.showTips = showTips;
            }

            public void setShowTipsArray(List<String> showTipsArray) {
                this.showTipsArray = showTipsArray;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
