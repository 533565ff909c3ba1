/*
 * Holds one analysis response as a tree of plain getter/setter beans with no logic of their own:
 * the root carries an int code, a message and a DataBean, which splits into a StockAnalysisBean
 * (an analyst forecast with monthly rating counts, plus a price forecast) and a ShortSellingBean
 * (open-short rows and short-selling-ratio rows), alongside a disclaimers string. Every setter
 * stores the reference it is given and every getter returns that stored reference, so a list read
 * from a getter is the live list inside the bean. No field is initialised, so any object or list
 * may be null until a setter or a deserialiser fills it, and callers must check each level before
 * descending.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 美股-分析
 */
public class JsonRespUsAnaylysisTotal {

    /**
     * Left unset, this reads as 0, so this field alone cannot tell a missing code from an explicit
     * zero.
     */
    private int code;
    private String message;
    /**
     * Root of the payload and null until set, so getData() must be checked before reaching
     * stockAnalysis or shortSelling.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two analysis sections with the disclaimer text; the sections are independent, so
     * one can be filled while the other is null.
     */
    public static class DataBean {

        private StockAnalysisBean stockAnalysis;
        private ShortSellingBean shortSelling;
        /**
         * Plain text carried beside both sections; nothing here formats or validates it.
         */
        private String disclaimers;

        public StockAnalysisBean getStockAnalysis() {
            return stockAnalysis;
        }

        public ShortSellingBean getShortSelling() {
            return shortSelling;
        }

        public String getDisclaimers() {
            return disclaimers;
        }

        public void setStockAnalysis(StockAnalysisBean stockAnalysis) {
            this.stockAnalysis = stockAnalysis;
        }

        public void setShortSelling(ShortSellingBean shortSelling) {
            this.shortSelling = shortSelling;
        }

        public void setDisclaimers(String disclaimers) {
            this.disclaimers = disclaimers;
        }

        /**
         * Pairs the rating-based forecast with the price forecast; the two are read separately and
         * neither refers to the other.
         */
        public static class StockAnalysisBean {

            private AnalystForecastBean analystForecast;
            private StockPriceForecastBean stockPriceForecast;

            public AnalystForecastBean getAnalystForecast() {
                return analystForecast;
            }

            public StockPriceForecastBean getStockPriceForecast() {
                return stockPriceForecast;
            }

            public void setAnalystForecast(AnalystForecastBean analystForecast) {
                this.analystForecast = analystForecast;
            }

            public void setStockPriceForecast(StockPriceForecastBean stockPriceForecast) {
                this.stockPriceForecast = stockPriceForecast;
            }

            /**
             * Holds the summary strings and score of the analyst forecast, plus the per-month
             * breakdown in list.
             */
            public static class AnalystForecastBean {

                private String recommendation;
                private String operation;
                private String analystForecastMessage;
                /**
                 * A primitive int, so an absent score reads as 0 rather than null.
                 */
                private int score;
                /**
                 * One entry per month; entries stay in the order the list was set in, because
                 * nothing here sorts them.
                 */
                private List<ListBean> list;

                public String getRecommendation() {
                    return recommendation;
                }

                public String getOperation() {
                    return operation;
                }

                public String getAnalystForecastMessage() {
                    return analystForecastMessage;
                }

                public int getScore() {
                    return score;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setRecommendation(String recommendation) {
                    this.recommendation = recommendation;
                }

                public void setOperation(String operation) {
                    this.operation = operation;
                }

                public void setAnalystForecastMessage(String analystForecastMessage) {
                    this.analystForecastMessage = analystForecastMessage;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * This class, OpenShortBean.ListBean and ShortSellingRatioBean.ListBean share the
                 * simple name ListBean, so outside their enclosing classes they must be named
                 * through the outer class, because importing one by its simple name hides the
                 * others. The five counts are separate ints with no total field, so a caller
                 * wanting one rating's share adds them itself: buy 4, hold 3, sellOut 1, reduce 1
                 * and increase 1 sum to 10, giving buy 4f / 10 = 40%. If all five are 0, that
                 * division must be guarded.
                 */
                public static class ListBean {

                    private int buy;
                    private int hold;
                    private int sellOut;
                    private int reduce;
                    private int increase;
                    /**
                     * Kept as the raw string with no parsing or format check, so ordering months
                     * by it is left to the caller.
                     */
                    private String yearMonth;

                    public int getBuy() {
                        return buy;
                    }

                    public int getHold() {
                        return hold;
                    }

                    public int getSellOut() {
                        return sellOut;
                    }

                    public int getReduce() {
                        return reduce;
                    }

                    public int getIncrease() {
                        return increase;
                    }

                    public String getYearMonth() {
                        return yearMonth;
                    }

                    public void setBuy(int buy) {
                        this.buy = buy;
                    }

                    public void setHold(int hold) {
                        this.hold = hold;
                    }

                    public void setSellOut(int sellOut) {
                        this.sellOut = sellOut;
                    }

                    public void setReduce(int reduce) {
                        this.reduce = reduce;
                    }

                    public void setIncrease(int increase) {
                        this.increase = increase;
                    }

                    public void setYearMonth(String yearMonth) {
                        this.yearMonth = yearMonth;
                    }
                }
            }

            /**
             * All five values are Strings, so any numeric use, such as comparing now with avg,
             * needs parsing by the caller, and parsing fails on null or non-numeric text.
             */
            public static class StockPriceForecastBean {

                private String now;
                private String avg;
                private String high;
                private String low;
                /**
                 * Free text kept beside the figures; nothing ties it to the numbers above.
                 */
                private String stockPriceForecastMessage;

                public String getNow() {
                    return now;
                }

                public String getAvg() {
                    return avg;
                }

                public String getHigh() {
                    return high;
                }

                public String getLow() {
                    return low;
                }

                public String getStockPriceForecastMessage() {
                    return stockPriceForecastMessage;
                }

                public void setNow(String now) {
                    this.now = now;
                }

                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public void setHigh(String high) {
                    this.high = high;
                }

                public void setLow(String low) {
                    this.low = low;
                }

                public void setStockPriceForecastMessage(String stockPriceForecastMessage) {
                    this.stockPriceForecastMessage = stockPriceForecastMessage;
                }
            }
        }

        /**
         * Holds an introduction string and two list wrappers that each contain only a list, so
         * reaching a row takes getShortSelling().getOpenShort().getList() with a null check at
         * every step.
         */
        public static class ShortSellingBean {

            private String shortSellingIntroduction;
            private OpenShortBean openShort;
            private ShortSellingRatioBean shortSellingRatio;

            public String getShortSellingIntroduction() {
                return shortSellingIntroduction;
            }

            public OpenShortBean getOpenShort() {
                return openShort;
            }

            public ShortSellingRatioBean getShortSellingRatio() {
                return shortSellingRatio;
            }

            public void setShortSellingIntroduction(String shortSellingIntroduction) {
                this.shortSellingIntroduction = shortSellingIntroduction;
            }

            public void setOpenShort(OpenShortBean openShort) {
                this.openShort = openShort;
            }

            public void setShortSellingRatio(ShortSellingRatioBean shortSellingRatio) {
                this.shortSellingRatio = shortSellingRatio;
            }

            /**
             * Both this wrapper and its list may be null, and they are checked separately.
             */
            public static class OpenShortBean {
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One open-short row. Every figure is a String, including the ratio,
                 * days-to-cover, rate and close price, so the caller does its own parsing and
                 * decides how to show text that is not a number.
                 */
                public static class ListBean {

                    private String openShortNum;
                    private String openShortRatio;
                    private String avgDailyNum;
                    private String daysToCover;
                    private String upDownRate;
                    /**
                     * A raw string; nothing here orders rows by it.
                     */
                    private String updateDate;
                    private String closePrice;

                    public String getOpenShortNum() {
                        return openShortNum;
                    }

                    public String getOpenShortRatio() {
                        return openShortRatio;
                    }

                    public String getAvgDailyNum() {
                        return avgDailyNum;
                    }

                    public String getDaysToCover() {
                        return daysToCover;
                    }

                    public String getUpDownRate() {
                        return upDownRate;
                    }

                    public String getUpdateDate() {
                        return updateDate;
                    }

                    public String getClosePrice() {
                        return closePrice;
                    }

                    public void setOpenShortNum(String openShortNum) {
                        this.openShortNum = openShortNum;
                    }

                    public void setOpenShortRatio(String openShortRatio) {
                        this.openShortRatio = openShortRatio;
                    }

                    public void setAvgDailyNum(String avgDailyNum) {
                        this.avgDailyNum = avgDailyNum;
                    }

                    public void setDaysToCover(String daysToCover) {
                        this.daysToCover = daysToCover;
                    }

                    public void setUpDownRate(String upDownRate) {
                        this.upDownRate = upDownRate;
                    }

                    public void setUpdateDate(String updateDate) {
                        this.updateDate = updateDate;
                    }

                    public void setClosePrice(String closePrice) {
                        this.closePrice = closePrice;
                    }
                }
            }

            /**
             * Same shape as OpenShortBean: one list, which can be null at either level.
             */
            public static class ShortSellingRatioBean {
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One short-selling row whose fields are all Strings. closePrice, upDownRate and
                 * updateDate share their names with the open-short row but belong to a different
                 * type, so code that handles both must read each one separately.
                 */
                public static class ListBean {

                    /**
                     * nasdaqNum and nyseNum are separate strings; nothing here adds them together
                     * or ties them to shortSellingNum.
                     */
                    private String nasdaqNum;
                    private String nyseNum;
                    private String shortSellingNum;
                    private String shortSellingRatio;
                    private String closePrice;
                    private String vol;
                    private String upDownRate;
                    private String updateDate;

                    public String getNasdaqNum() {
                        return nasdaqNum;
                    }

                    public String getNyseNum() {
                        return nyseNum;
                    }

                    public String getShortSellingNum() {
                        return shortSellingNum;
                    }

                    public String getShortSellingRatio() {
                        return shortSellingRatio;
                    }

                    public String getClosePrice() {
                        return closePrice;
                    }

                    public String getVol() {
                        return vol;
                    }

                    public String getUpDownRate() {
                        return upDownRate;
                    }

                    public String getUpdateDate() {
                        return updateDate;
                    }

                    public void setNasdaqNum(String nasdaqNum) {
                        this.nasdaqNum = nasdaqNum;
                    }

                    public void setNyseNum(String nyseNum) {
                        this.nyseNum = nyseNum;
                    }

                    public void setShortSellingNum(String shortSellingNum) {
                        this.shortSellingNum = shortSellingNum;
                    }

                    public void setShortSellingRatio(String shortSellingRatio) {
                        this.shortSellingRatio = shortSellingRatio;
                    }

                    public void setClosePrice(String closePrice) {
                        this.closePrice = closePrice;
                    }

                    public void setVol(String vol) {
                        this.vol = vol;
                    }

                    public void setUpDownRate(String upDownRate) {
                        this.upDownRate = upDownRate;
                    }

                    public void setUpdateDate(String updateDate) {
                        this.updateDate = updateDate;
                    }
                }
            }
        }
    }
}
