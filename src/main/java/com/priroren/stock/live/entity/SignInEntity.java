/*
 * Holds the result of a sign-in call: the same envelope of success flag, message and res code as
 * the live room entity, around a DataBean of five int counters for integral value, sign-in times,
 * standing time, surplus times and wait seconds. Every member is a plain field with a getter and
 * setter and no logic, so unset ints read as 0 and unset data reads as null.
 */
package com.priroren.stock.live.entity;

public class SignInEntity {

    private DataBean data;
    private boolean isSuccess;
    private String message;
    private int res;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * All five values are plain ints with no range checks, so zero or negative values pass through
     * unchanged.
     */
    public static class DataBean {

        private int integralValue;
        private int signInTimes;
        private int standingTime;
        private int surplusTimes;
        private int waitSecond;

        public int getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(int integralValue) {
            this.integralValue = integralValue;
        }

        public int getSignInTimes() {
            return signInTimes;
        }

        public void setSignInTimes(int signInTimes) {
            this.signInTimes = signInTimes;
        }

        public int getStandingTime() {
            return standingTime;
        }

        public void setStandingTime(int standingTime) {
            this.standingTime = standingTime;
        }

        public int getSurplusTimes() {
            return surplusTimes;
        }

        public void setSurplusTimes(int surplusTimes) {
            this.surplusTimes = surplusTimes;
        }

        public int getWaitSecond() {
            return waitSecond;
        }

        public void setWaitSecond(int waitSecond) {
            this.waitSecond = waitSecond;
        }
    }
}
