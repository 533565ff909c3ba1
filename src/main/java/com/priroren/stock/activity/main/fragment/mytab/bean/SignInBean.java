/*
 * Holds a sign-in response as plain mutable fields: a code and a message, plus a DataBean with
 * today's values and a list of WeekDataBean entries. No method validates or copies anything. Each
 * getter returns exactly what its setter stored, and unset fields keep the Java defaults of 0,
 * false or null.
 */
package com.priroren.stock.activity.main.fragment.mytab.bean;

import java.util.List;

public class SignInBean {

    /**
     * Null until setData is called, so callers must check it before reading today's fields.
     */
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created and filled without a SignInBean instance.
     */
    public static class DataBean {

        private int orderid;
        private int series;
        /**
         * today and todayDesc are free strings; nothing here parses or checks their format.
         */
        private String today;
        private String todayDesc;
        private int todayScore;
        /**
         * The boolean getter is named isTodaySignIn, which JavaBean naming maps to the property
         * todaySignIn.
         */
        private boolean todaySignIn;
        private int userIntegral;
        /**
         * Kept by reference: getWeekData returns the stored list itself, so edits made through it
         * change this bean. It stays null if never set.
         */
        private List<WeekDataBean> weekData;

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getSeries() {
            return series;
        }

        public void setSeries(int series) {
            this.series = series;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getTodayDesc() {
            return todayDesc;
        }

        public void setTodayDesc(String todayDesc) {
            this.todayDesc = todayDesc;
        }

        public int getTodayScore() {
            return todayScore;
        }

        public void setTodayScore(int todayScore) {
            this.todayScore = todayScore;
        }

        public boolean isTodaySignIn() {
            return todaySignIn;
        }

        public void setTodaySignIn(boolean todaySignIn) {
            this.todaySignIn = todaySignIn;
        }

        public int getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(int userIntegral) {
            this.userIntegral = userIntegral;
        }

        public List<WeekDataBean> getWeekData() {
            return weekData;
        }

        public void setWeekData(List<WeekDataBean> weekData) {
            this.weekData = weekData;
        }

        /**
         * One entry of weekData; it is also static nested and independent of its enclosing
         * objects.
         */
        public static class WeekDataBean {

            private String date;
            private int orderid;
            private int score;
            /**
             * Read through isStatus, so the bean property name is status.
             */
            private boolean status;
            /**
             * Kept as a string separate from date; the two are never checked against each other.
             */
            private String week;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
