/*
 * Models a response made of a status code, an info string and one nested DataBean, with every
 * nested part a static inner class of plain getters and setters. DataBean ties together a
 * TitleInfoBean, a SummaryReturnRateBean, a PushInfo, a subscription flag and two lists of
 * PosListBean, named for current and history positions. No class here checks or converts values,
 * and numbers such as percents and prices stay strings. toString on the root walks down into
 * DataBean and its parts.
 */
package com.teldavan.library.data.model;

import java.util.List;

/**
 * Fields default to 0 and null, so a fresh instance reports code 0 and no data until setters run.
 */
public class HKUSStrategyData {

    /**
     * code and info are plain values, and nothing here maps a code to success or failure, unlike
     * ResultBean.isOk, which treats 0 as success.
     */
    private int code;
    private String info;
    /**
     * data is null until setData runs, so a chain like getData().getTitleInfo() needs a null check
     * first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints a null data as "null" and otherwise calls DataBean.toString,
        // so the whole tree appears on one line.
        return "HKUSStrategyData{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Aggregates every part of the payload. Every reference field, the lists included, starts
     * null, and nothing replaces a null list with an empty one.
     */
    public static class DataBean {

        private TitleInfoBean titleInfo;
        private SummaryReturnRateBean summaryReturnRate;
        /**
         * The boolean field is itself named isSubscribed, so its accessors are is/set plus the
         * field name, giving isIsSubscribed and setIsSubscribed. It reads false until set.
         */
        private boolean isSubscribed;
        private PushInfo pushInfo;
        /**
         * currPosList and historyPosList share the element type PosListBean, so a row has the same
         * shape whichever list it comes from.
         */
        private List<PosListBean> currPosList;
        private List<PosListBean> historyPosList;

        public List<PosListBean> getCurrPosList() {
            return currPosList;
        }

        public List<PosListBean> getHistoryPosList() {
            return historyPosList;
        }

        public TitleInfoBean getTitleInfo() {
            return titleInfo;
        }

        public SummaryReturnRateBean getSummaryReturnRate() {
            return summaryReturnRate;
        }

        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        /**
         * pushInfo is null when never set, so reaching isAllowTradeTimePush through this getter
         * needs a null check.
         */
        public PushInfo getPushInfo() {
            return pushInfo;
        }

        /**
         * The list setters store the caller's list reference, so later changes to that list show
         * through the getters.
         */
        public void setCurrPosList(List<PosListBean> currPosList) {
            this.currPosList = currPosList;
        }

        public void setHistoryPosList(List<PosListBean> historyPosList) {
            this.historyPosList = historyPosList;
        }

        public void setTitleInfo(TitleInfoBean titleInfo) {
            this.titleInfo = titleInfo;
        }

        public void setSummaryReturnRate(SummaryReturnRateBean summaryReturnRate) {
            this.summaryReturnRate = summaryReturnRate;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public void setPushInfo(PushInfo pushInfo) {
            this.pushInfo = pushInfo;
        }

        @Override
        public String toString() {
            // TitleInfoBean, PushInfo and PosListBean don't override toString, so they print in
            // Object's default class-name@hash form, and only SummaryReturnRateBean prints its
            // fields. The order here also differs from field order, putting the two lists before
            // pushInfo.
            return "DataBean{" +
                    "titleInfo=" + titleInfo +
                    ", summaryReturnRate=" + summaryReturnRate +
                    ", isSubscribed=" + isSubscribed +
                    ", currPosList=" + currPosList +
                    ", historyPosList=" + historyPosList +
                    ", pushInfo=" + pushInfo +
                    '}';
        }

        /**
         * Groups the header text fields with an int strategyId, and all the strings are stored as
         * given.
         */
        public static class TitleInfoBean {

            private String description;
            private String createrInfo;
            /**
             * strategyId is an int, so a missing value is indistinguishable from 0.
             */
            private int strategyId;
            private String subTitle;
            private String summary;
            /**
             * effectDate is kept as a string with no date parsing, so its format is whatever the
             * setter received.
             */
            private String effectDate;
            private String title;
            private String analyzeType;

            public String getDescription() {
                return description;
            }

            public String getCreaterInfo() {
                return createrInfo;
            }

            public int getStrategyId() {
                return strategyId;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSummary() {
                return summary;
            }

            public String getEffectDate() {
                return effectDate;
            }

            public String getTitle() {
                return title;
            }

            public String getAnalyzeType() {
                return analyzeType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCreaterInfo(String createrInfo) {
                this.createrInfo = createrInfo;
            }

            public void setStrategyId(int strategyId) {
                this.strategyId = strategyId;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setEffectDate(String effectDate) {
                this.effectDate = effectDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAnalyzeType(String analyzeType) {
                this.analyzeType = analyzeType;
            }
        }

        /**
         * Holds three period pairs, day, month and year, each made of a percent string and an
         * up-down string, with nothing computed between them.
         */
        public static class SummaryReturnRateBean {

            /**
             * Percent values are strings, so "1.5" and "1.50" compare unequal as text.
             */
            private String dayPercent;
            private String monthUpDown;
            private String monthPercent;
            private String dayUpDown;
            private String yearPercent;
            private String yearUpDown;

            public String getDayPercent() {
                return dayPercent;
            }

            public String getMonthUpDown() {
                return monthUpDown;
            }

            public String getMonthPercent() {
                return monthPercent;
            }

            public String getDayUpDown() {
                return dayUpDown;
            }

            public String getYearPercent() {
                return yearPercent;
            }

            public String getYearUpDown() {
                return yearUpDown;
            }

            public void setDayPercent(String dayPercent) {
                this.dayPercent = dayPercent;
            }

            public void setMonthUpDown(String monthUpDown) {
                this.monthUpDown = monthUpDown;
            }

            public void setMonthPercent(String monthPercent) {
                this.monthPercent = monthPercent;
            }

            public void setDayUpDown(String dayUpDown) {
                this.dayUpDown = dayUpDown;
            }

            public void setYearPercent(String yearPercent) {
                this.yearPercent = yearPercent;
            }

            public void setYearUpDown(String yearUpDown) {
                this.yearUpDown = yearUpDown;
            }

            @Override
            public String toString() {
                // Prints each pair together, day then month then year, rather than in field
                // declaration order. A null value shows inside the quotes as 'null'.
                return "SummaryReturnRateBean{" +
                        "dayPercent='" + dayPercent + '\'' +
                        ", dayUpDown='" + dayUpDown + '\'' +
                        ", monthPercent='" + monthPercent + '\'' +
                        ", monthUpDown='" + monthUpDown + '\'' +
                        ", yearPercent='" + yearPercent + '\'' +
                        ", yearUpDown='" + yearUpDown + '\'' +
                        '}';
            }
        }

        /**
         * One position row, where market and innercode are ints and price and income are strings
         * passed through unchanged. market here is an int, unlike the String market in
         * ForeignRecordDetailsData, so the two can't be compared without conversion.
         */
        public static class PosListBean {

            private String tradeDate;
            private int market;
            private String symbol;
            private String name;
            private String price;
            private String posType;
            private int innercode;
            private String income;
            /**
             * vol is an int, so it can't hold values past Integer.MAX_VALUE, and it reads 0 when
             * unset.
             */
            private int vol;

            public String getTradeDate() {
                return tradeDate;
            }

            public int getMarket() {
                return market;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPosType() {
                return posType;
            }

            public int getInnercode() {
                return innercode;
            }

            public String getIncome() {
                return income;
            }

            public int getVol() {
                return vol;
            }

            public void setTradeDate(String tradeDate) {
                this.tradeDate = tradeDate;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPosType(String posType) {
                this.posType = posType;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public void setVol(int vol) {
                this.vol = vol;
            }
        }

        /**
         * Has the same nine fields and accessors as PosListBean but is a separate type. Its
         * instances can't be placed in currPosList or historyPosList, which are typed
         * List<PosListBean>.
         */
        public static class CurrPosListBean {

            private String tradeDate;
            private int market;
            private String symbol;
            private String name;
            private String price;
            private String posType;
            private int innercode;
            private String income;
            private int vol;

            public String getTradeDate() {
                return tradeDate;
            }

            public int getMarket() {
                return market;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPosType() {
                return posType;
            }

            public int getInnercode() {
                return innercode;
            }

            public String getIncome() {
                return income;
            }

            public int getVol() {
                return vol;
            }

            public void setTradeDate(String tradeDate) {
                this.tradeDate = tradeDate;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPosType(String posType) {
                this.posType = posType;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public void setVol(int vol) {
                this.vol = vol;
            }
        }

        /**
         * Carries a tip string and a flag that stays false until setAllowTradeTimePush(true) runs.
         */
        public static class PushInfo {

            private String tip;
            private boolean allowTradeTimePush;

            public String getTip() {
                return tip;
            }

            public boolean isAllowTradeTimePush() {
                return allowTradeTimePush;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setAllowTradeTimePush(boolean allowTradeTimePush) {
                this.allowTradeTimePush = allowTradeTimePush;
            }
        }
    }
}
