/*
 * Holds a strategy response as plain mutable objects: a top-level status number and text wrap one
 * DataBean, which in turn holds return-rate figures, title details, a subscription flag and two
 * position lists. No method computes anything; every getter returns the field exactly as the
 * matching setter last stored it, and setters keep the reference they are given without copying.
 * Fields start at Java defaults (0, false or null) until set, so callers walking from getData()
 * down into nested beans must handle null at each level. Nothing here imposes an order of calls.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HKUSStrategyData {

    /**
     * Stays 0 when never set, so a zero code cannot be told apart from an absent one by this class
     * alone.
     */
    private int code;
    /**
     * Null until setData is called; getData() then returns the same DataBean instance, so changes
     * made through it are visible to every holder of this object.
     */
    private DataBean data;
    private String info;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Groups everything under data. Its two list fields share one element type, so a position row
     * has the same shape whether it is current or historical.
     */
    public static class DataBean {

        private SummaryReturnRateBean summaryReturnRate;
        private TitleInfoBean titleInfo;
        /**
         * Held under the name isSubscribed, so its accessors come out as isIsSubscribed and
         * setIsSubscribed rather than isSubscribed and setSubscribed. Any code that looks up
         * accessors by name must use these exact spellings. The flag reads false until set.
         */
        private boolean isSubscribed;
        /**
         * currPosList and historyPosList are independent references. Either may be null or empty,
         * and setting one never touches the other.
         */
        private List<PosListBean> currPosList;
        private List<PosListBean> historyPosList;

        public SummaryReturnRateBean getSummaryReturnRate() {
            return summaryReturnRate;
        }

        public TitleInfoBean getTitleInfo() {
            return titleInfo;
        }

        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the returned list changes
         * this DataBean's contents directly.
         */
        public List<PosListBean> getCurrPosList() {
            return currPosList;
        }

        public List<PosListBean> getHistoryPosList() {
            return historyPosList;
        }

        public void setSummaryReturnRate(SummaryReturnRateBean summaryReturnRate) {
            this.summaryReturnRate = summaryReturnRate;
        }

        public void setTitleInfo(TitleInfoBean titleInfo) {
            this.titleInfo = titleInfo;
        }

        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        /**
         * Stores the caller's list reference, so later edits the caller makes to that list show
         * through getCurrPosList().
         */
        public void setCurrPosList(List<PosListBean> currPosList) {
            this.currPosList = currPosList;
        }

        public void setHistoryPosList(List<PosListBean> historyPosList) {
            this.historyPosList = historyPosList;
        }

        /**
         * Holds three periods (day, month, year), each as a pair of a percent text and an up/down
         * text. All six values are kept as strings with no numeric parsing or sign check, so
         * callers must parse them and cope with null or malformed text.
         */
        public static class SummaryReturnRateBean {

            private String dayPercent;
            private String dayUpDown;
            private String monthPercent;
            private String monthUpDown;
            private String yearPercent;
            private String yearUpDown;

            public String getDayPercent() {
                return dayPercent;
            }

            public String getDayUpDown() {
                return dayUpDown;
            }

            public String getMonthPercent() {
                return monthPercent;
            }

            public String getMonthUpDown() {
                return monthUpDown;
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

            public void setDayUpDown(String dayUpDown) {
                this.dayUpDown = dayUpDown;
            }

            public void setMonthPercent(String monthPercent) {
                this.monthPercent = monthPercent;
            }

            public void setMonthUpDown(String monthUpDown) {
                this.monthUpDown = monthUpDown;
            }

            public void setYearPercent(String yearPercent) {
                this.yearPercent = yearPercent;
            }

            public void setYearUpDown(String yearUpDown) {
                this.yearUpDown = yearUpDown;
            }
        }

        /**
         * Describes the strategy itself. strategyId is the only numeric field. effectDate is kept
         * as plain text, so no date format is enforced or parsed here.
         */
        public static class TitleInfoBean {

            private String analyzeType;
            private String createrInfo;
            private String description;
            private String effectDate;
            /**
             * An int, so it reads 0 before setStrategyId is called.
             */
            private int strategyId;
            private String subTitle;
            private String summary;
            private String title;

            public String getAnalyzeType() {
                return analyzeType;
            }

            public String getCreaterInfo() {
                return createrInfo;
            }

            public String getDescription() {
                return description;
            }

            public String getEffectDate() {
                return effectDate;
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

            public String getTitle() {
                return title;
            }

            public void setAnalyzeType(String analyzeType) {
                this.analyzeType = analyzeType;
            }

            public void setCreaterInfo(String createrInfo) {
                this.createrInfo = createrInfo;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEffectDate(String effectDate) {
                this.effectDate = effectDate;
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

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Describes one position row. innercode, market and vol are ints that default to 0, while
         * income, name, posType, price, symbol and tradeDate are kept as unparsed text.
         */
        public static class CurrPosListBean {

            private String income;
            private int innercode;
            private int market;
            private String name;
            private String posType;
            private String price;
            private String symbol;
            private String tradeDate;
            /**
             * An int, so a volume above Integer.MAX_VALUE cannot be held here.
             */
            private int vol;

            public String getIncome() {
                return income;
            }

            public int getInnercode() {
                return innercode;
            }

            public int getMarket() {
                return market;
            }

            public String getName() {
                return name;
            }

            public String getPosType() {
                return posType;
            }

            public String getPrice() {
                return price;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getTradeDate() {
                return tradeDate;
            }

            public int getVol() {
                return vol;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosType(String posType) {
                this.posType = posType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTradeDate(String tradeDate) {
                this.tradeDate = tradeDate;
            }

            public void setVol(int vol) {
                this.vol = vol;
            }
        }

        /**
         * Element type of both currPosList and historyPosList in DataBean. It holds nine fields:
         * three ints (innercode, market, vol) that default to 0, and six strings that are never
         * parsed.
         */
        public static class PosListBean {

            private String income;
            private int innercode;
            private int market;
            private String name;
            private String posType;
            /**
             * Price and income are strings, so any arithmetic on them, such as totalling income
             * across rows, needs parsing first.
             */
            private String price;
            private String symbol;
            private String tradeDate;
            private int vol;

            public String getIncome() {
                return income;
            }

            public int getInnercode() {
                return innercode;
            }

            public int getMarket() {
                return market;
            }

            public String getName() {
                return name;
            }

            public String getPosType() {
                return posType;
            }

            public String getPrice() {
                return price;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getTradeDate() {
                return tradeDate;
            }

            public int getVol() {
                return vol;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosType(String posType) {
                this.posType = posType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTradeDate(String tradeDate) {
                this.tradeDate = tradeDate;
            }

            public void setVol(int vol) {
                this.vol = vol;
            }
        }
    }
}
