/*
 * Holds sign-in data as plain mutable objects: the outer holder has a code, a message and a
 * DataBean. The DataBean keeps the current day's values, a running integral total, a series count
 * and a list of WeekDataBean day entries. Unlike the other outer holders in this package, code
 * here is a String, so a missing code reads null rather than 0. Two fields are typed Object, so
 * whatever value is stored there is returned as is, and callers must check its runtime type before
 * casting.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespSignInfo {

    /**
     * A String code, so checks against it must compare text, for example "0".equals(getCode()),
     * not an int.
     */
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderid;
        private int series;
        private String today;
        /**
         * Typed Object, so a String, a number or null can all be stored, and callers must use
         * instanceof before casting.
         */
        private Object todayDesc;
        private int todayScore;
        private int userIntegral;
        /**
         * A primitive boolean, so it reads false until setTodaySignIn(true) is called.
         */
        private boolean todaySignIn;
        /**
         * The list keeps the given order and size; nothing here limits it to seven entries or
         * sorts it by date.
         */
        private List<WeekDataBean> weekData;

        public int getOrderid() {
            return orderid;
        }

        public int getSeries() {
            return series;
        }

        public String getToday() {
            return today;
        }

        public Object getTodayDesc() {
            return todayDesc;
        }

        public int getTodayScore() {
            return todayScore;
        }

        public int getUserIntegral() {
            return userIntegral;
        }

        /**
         * Bean-style boolean getter; with setTodaySignIn it forms the property todaySignIn.
         */
        public boolean isTodaySignIn() {
            return todaySignIn;
        }

        public List<WeekDataBean> getWeekData() {
            return weekData;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setSeries(int series) {
            this.series = series;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public void setTodayDesc(Object todayDesc) {
            this.todayDesc = todayDesc;
        }

        public void setTodayScore(int todayScore) {
            this.todayScore = todayScore;
        }

        public void setUserIntegral(int userIntegral) {
            this.userIntegral = userIntegral;
        }

        public void setTodaySignIn(boolean todaySignIn) {
            this.todaySignIn = todaySignIn;
        }

        public void setWeekData(List<WeekDataBean> weekData) {
            this.weekData = weekData;
        }

        public static class WeekDataBean {

            private String date;
            /**
             * Also typed Object, so its runtime type must be checked before use, as with
             * todayDesc.
             */
            private Object week;
            private int score;
            /**
             * The per-day flag defaults to false, so an entry whose status was never set looks the
             * same as one set to false.
             */
            private boolean status;
            /**
             * This is a separate field from the DataBean orderid, and nothing links or compares
             * the two.
             */
            private int orderid;

            public String getDate() {
                return date;
            }

            public Object getWeek() {
                return week;
            }

            public int getScore() {
                return score;
            }

            public boolean isStatus() {
                return status;
            }

            public int getOrderid() {
                return orderid;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setWeek(Object week) {
                this.week = week;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }
        }
    }
}
