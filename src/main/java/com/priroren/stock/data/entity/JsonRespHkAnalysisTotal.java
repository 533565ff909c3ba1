/*
 * Holds one composite reply as a tree of mutable holders. The top level carries an int code, a
 * message and a DataBean, and DataBean branches into share-holding, short-sell and stock-analysis
 * sections, each with its own nested types. No method computes anything: every getter returns its
 * field as stored and every setter overwrites it, so the tree is filled through setters and then
 * read top-down. Every nested type is static, so each can be created on its own without an
 * enclosing instance. Most leaf values are Strings, which leaves parsing and null checks to the
 * reader.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one is the only way to create an
 * instance, and each field keeps its default until a setter runs.
 */
public class JsonRespHkAnalysisTotal {


    /**
     * Primitive int, so an instance whose code was never set reads back as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called, and no getter anywhere in the tree substitutes an empty
     * object, so a walk such as getData().getShortSell().getOpenShort() needs a null check at
     * every step.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole data subtree by reference; any other holder of the previous DataBean
     * keeps seeing that object's state unchanged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The three sections are independent fields, so any of them may be null while the others are
     * set.
     */
    public static class DataBean {

        private String disclaimers;
        private ShareHoldingBean shareHolding;
        private ShortSellBean shortSell;
        private StockAnalysisBean stockAnalysis;

        public String getDisclaimers() {
            return disclaimers;
        }

        public ShareHoldingBean getShareHolding() {
            return shareHolding;
        }

        public ShortSellBean getShortSell() {
            return shortSell;
        }

        public StockAnalysisBean getStockAnalysis() {
            return stockAnalysis;
        }

        public void setDisclaimers(String disclaimers) {
            this.disclaimers = disclaimers;
        }

        public void setShareHolding(ShareHoldingBean shareHolding) {
            this.shareHolding = shareHolding;
        }

        public void setShortSell(ShortSellBean shortSell) {
            this.shortSell = shortSell;
        }

        public void setStockAnalysis(StockAnalysisBean stockAnalysis) {
            this.stockAnalysis = stockAnalysis;
        }

        /**
         * Pairs header Strings with a row list; updateTime is a plain String, so its format is
         * whatever was stored and is not checked here.
         */
        public static class ShareHoldingBean {

            private String introduction;
            private String title;
            private String updateTime;
            private List<ListBean> list;

            public String getIntroduction() {
                return introduction;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing rows through the
             * result changes this bean's contents for every later reader.
             */
            public List<ListBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here; passing null leaves getList returning null rather than an empty list.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * This is ShareHoldingBean.ListBean; two other nested types in this file are also
             * named ListBean, so outside code must qualify the name through its parent to reach
             * this one.
             */
            public static class ListBean {

                /**
                 * All six row values are Strings, so sorting or summing rows needs explicit
                 * parsing; compared as text, "10.2" sorts before "9.5" because '1' precedes '9'.
                 */
                private String closePrice;
                private String date;
                private String holdingNum;
                private String netBuySellNum;
                private String ratio;
                private String upDownRate;

                public String getClosePrice() {
                    return closePrice;
                }

                public String getDate() {
                    return date;
                }

                public String getHoldingNum() {
                    return holdingNum;
                }

                public String getNetBuySellNum() {
                    return netBuySellNum;
                }

                public String getRatio() {
                    return ratio;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }

                public void setClosePrice(String closePrice) {
                    this.closePrice = closePrice;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setHoldingNum(String holdingNum) {
                    this.holdingNum = holdingNum;
                }

                public void setNetBuySellNum(String netBuySellNum) {
                    this.netBuySellNum = netBuySellNum;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }
        }

        /**
         * The openShort record and the row list are set independently, so nothing keeps the single
         * record consistent with the rows.
         */
        public static class ShortSellBean {

            private String introduction;
            private OpenShortBean openShort;
            /**
             * Its element type is ShortSellBean.ListBean, whose seven String fields differ from
             * the six in the share-holding rows of the same simple name.
             */
            private List<ListBean> list;

            public String getIntroduction() {
                return introduction;
            }

            public List<ListBean> getList() {
                return list;
            }

            public OpenShortBean getOpenShort() {
                return openShort;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setOpenShort(OpenShortBean openShort) {
                this.openShort = openShort;
            }

            /**
             * A single record rather than a list; all five values are Strings held exactly as set,
             * including null.
             */
            public static class OpenShortBean {

                private String averageCost;
                private String changeNum;
                private String flowStockRatio;
                private String openShortNum;
                /**
                 * updateDate belongs to this record alone; each row in list carries its own date
                 * field, and no code here compares the two.
                 */
                private String updateDate;

                public String getAverageCost() {
                    return averageCost;
                }

                public String getChangeNum() {
                    return changeNum;
                }

                public String getFlowStockRatio() {
                    return flowStockRatio;
                }

                public String getOpenShortNum() {
                    return openShortNum;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setAverageCost(String averageCost) {
                    this.averageCost = averageCost;
                }

                public void setChangeNum(String changeNum) {
                    this.changeNum = changeNum;
                }

                public void setFlowStockRatio(String flowStockRatio) {
                    this.flowStockRatio = flowStockRatio;
                }

                public void setOpenShortNum(String openShortNum) {
                    this.openShortNum = openShortNum;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }
            }

            /**
             * Scoped under ShortSellBean; a reference must name ShortSellBean.ListBean to avoid
             * binding to the same-named row types under ShareHoldingBean or AnalystForecastBean.
             */
            public static class ListBean {

                private String close;
                private String date;
                private String shortAvgPrice;
                private String shortNum;
                private String shortRatio;
                private String upDownRate;
                /**
                 * Field names differ from the share-holding rows (close here, closePrice there),
                 * so code shared across the two row types cannot rely on matching getters.
                 */
                private String vol;

                public String getClose() {
                    return close;
                }

                public String getDate() {
                    return date;
                }

                public String getShortAvgPrice() {
                    return shortAvgPrice;
                }

                public String getShortNum() {
                    return shortNum;
                }

                public String getShortRatio() {
                    return shortRatio;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }

                public String getVol() {
                    return vol;
                }

                public void setClose(String close) {
                    this.close = close;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setShortAvgPrice(String shortAvgPrice) {
                    this.shortAvgPrice = shortAvgPrice;
                }

                public void setShortNum(String shortNum) {
                    this.shortNum = shortNum;
                }

                public void setShortRatio(String shortRatio) {
                    this.shortRatio = shortRatio;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }

                public void setVol(String vol) {
                    this.vol = vol;
                }
            }
        }

        /**
         * Holds two independent sub-objects; either may be null while the other is set.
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
             * Combines summary Strings and an int score with a list of rows, each holding int
             * counts next to a yearMonth String.
             */
            public static class AnalystForecastBean {

                private String analystForecastMessage;
                private String operation;
                private String recommendation;
                /**
                 * Primitive int, unlike the String fields beside it, so a missing value reads as 0
                 * instead of null.
                 */
                private int score;
                private List<ListBean> list;

                public String getAnalystForecastMessage() {
                    return analystForecastMessage;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getOperation() {
                    return operation;
                }

                public String getRecommendation() {
                    return recommendation;
                }

                public int getScore() {
                    return score;
                }

                public void setAnalystForecastMessage(String analystForecastMessage) {
                    this.analystForecastMessage = analystForecastMessage;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setOperation(String operation) {
                    this.operation = operation;
                }

                public void setRecommendation(String recommendation) {
                    this.recommendation = recommendation;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                /**
                 * AnalystForecastBean.ListBean is the only row type in this file whose values are
                 * mostly ints, so its counts need no parsing; only yearMonth stays a String.
                 */
                public static class ListBean {

                    /**
                     * The five counts each default to 0; a row with only buy set to 3 reads 0 for
                     * hold, increase, reduce and sellOut, so a total across the row comes to 3.
                     */
                    private int buy;
                    private int hold;
                    private int increase;
                    private int reduce;
                    private int sellOut;
                    private String yearMonth;

                    public int getBuy() {
                        return buy;
                    }

                    public int getHold() {
                        return hold;
                    }

                    public int getIncrease() {
                        return increase;
                    }

                    public int getReduce() {
                        return reduce;
                    }

                    public int getSellOut() {
                        return sellOut;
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

                    public void setIncrease(int increase) {
                        this.increase = increase;
                    }

                    public void setReduce(int reduce) {
                        this.reduce = reduce;
                    }

                    public void setSellOut(int sellOut) {
                        this.sellOut = sellOut;
                    }

                    public void setYearMonth(String yearMonth) {
                        this.yearMonth = yearMonth;
                    }
                }
            }

            /**
             * A single record of five Strings; any numeric comparison between them needs parsing
             * first, and no ordering between them is enforced here.
             */
            public static class StockPriceForecastBean {

                private String avg;
                private String high;
                private String low;
                private String now;
                private String stockPriceForecastMessage;

                public String getAvg() {
                    return avg;
                }

                public String getHigh() {
                    return high;
                }

                public String getLow() {
                    return low;
                }

                public String getNow() {
                    return now;
                }

                public String getStockPriceForecastMessage() {
                    return stockPriceForecastMessage;
                }

                /**
                 * Like the other setters in this type, accepts any String, including null or
                 * non-numeric text, without checks.
                 */
                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public void setHigh(String high) {
                    this.high = high;
                }

                public void setLow(String low) {
                    this.low = low;
                }

                public void setNow(String now) {
                    this.now = now;
                }

                public void setStockPriceForecastMessage(String stockPriceForecastMessage) {
                    this.stockPriceForecastMessage = stockPriceForecastMessage;
                }
            }
        }
    }
}
