/*
 * Holds one plate detail response: an int code, a message, and a DataBean with the plate name, its
 * introduction, a delay flag, an overall rate, up, down and equal counts, and a list of per-stock
 * rows. Every nested type is static with plain accessors and no checks, so each value is returned
 * exactly as it was set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 板块行情数据接口返回类
 */
public class JsonRespPlateDetail {
    /**
     * Defaults to 0, so an unset code and a code of 0 look the same.
     */
    private int code;
    private String message;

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
     * The sample block that follows lists keys matching these field names, so renaming a field
     * breaks that match.
     */
    public static class DataBean {
            /**
             * introduce : 电池板块包括锂电池、石墨电极、隔膜、电解液企业，其中锂电池板块是核心，主要企业包括宁德时代、比亚迪、国轩高科、欣旺达等
             * isDelay : 0
             * list : [{"detailMarket":2313,"innerCode":50378,"lastPrice":"249.600","stockCode":"02172","stockName":"宁德时代-OW","upDownRate":0.69},{"detailMarket":2313,"innerCode":50378,"lastPrice":"249.600","stockCode":"200366","stockName":"华人运通","upDownRate":0.69},{"detailMarket":20313,"innerCode":70378,"lastPrice":"249.700","stockCode":"01111","stockName":"比亚迪股份","upDownRate":0.72},{"detailMarket":21313,"innerCode":71378,"lastPrice":"249.800","stockCode":"00062","stockName":"广夏控股有限公司","upDownRate":1.22}]
             * plateName : 电池板块
             * upDownDist : {"downNum":7,"equalNum":5,"upNum":63638}
             * upDownRate : 0.7221111111111111
             */

            private String introduce;
            /**
             * An int, 0 in the sample; nothing here limits it to 0 or 1.
             */
            private int isDelay;
            private String plateName;
            private UpDownDistBean upDownDist;
            /**
             * Kept as a String even though the sample shows a number such as 0.7221111111111111,
             * and unlike ListBean's double upDownRate. Callers must parse it, for example with
             * Double.parseDouble, before any arithmetic.
             */
            private String upDownRate;
            /**
             * Null when never set rather than empty, so callers check it before iterating.
             */
            private List<ListBean> list;

            public String getIntroduce() {
                return introduce;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public String getPlateName() {
                return plateName;
            }

            public UpDownDistBean getUpDownDist() {
                return upDownDist;
            }

            public String getUpDownRate() {
                return upDownRate;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public void setUpDownDist(UpDownDistBean upDownDist) {
                this.upDownDist = upDownDist;
            }

            public void setUpDownRate(String upDownRate) {
                this.upDownRate = upDownRate;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Three independent ints with no stored or computed total. A caller that needs one
             * sums them, giving 7 + 5 + 63638 = 63650 for the sample.
             */
            public static class UpDownDistBean {
                /**
                 * downNum : 7
                 * equalNum : 5
                 * upNum : 63638
                 */

                private int downNum;
                private int equalNum;
                private int upNum;

                public int getDownNum() {
                    return downNum;
                }

                public int getEqualNum() {
                    return equalNum;
                }

                public int getUpNum() {
                    return upNum;
                }

                public void setDownNum(int downNum) {
                    this.downNum = downNum;
                }

                public void setEqualNum(int equalNum) {
                    this.equalNum = equalNum;
                }

                public void setUpNum(int upNum) {
                    this.upNum = upNum;
                }
            }

            public static class ListBean {
                /**
                 * detailMarket : 2313
                 * innerCode : 50378
                 * lastPrice : 249.600
                 * stockCode : 02172
                 * stockName : 宁德时代-OW
                 * upDownRate : 0.69
                 */

                private int detailMarket;
                /**
                 * Ints with no range check. In the sample, two rows share innerCode 50378 but have
                 * different stockCode values, so innerCode alone does not identify one row.
                 */
                private int innerCode;
                /**
                 * A String keeps the sample's "249.600" with all three decimals; parsed to a
                 * double it would print as 249.6.
                 */
                private String lastPrice;
                /**
                 * A String so that codes such as "02172" keep their leading zero, which an int
                 * would turn into 2172.
                 */
                private String stockCode;
                private String stockName;
                /**
                 * A double, usable in arithmetic directly. A value such as 0.69 has no exact
                 * binary form, so exact equality tests on it are unreliable.
                 */
                private double upDownRate;




                public int getDetailMarket() {
                    return detailMarket;
                }

                public int getInnerCode() {
                    return innerCode;
                }

                public String getLastPrice() {
                    return lastPrice;
                }

                public String getStockCode() {
                    return stockCode;
                }

                public String getStockName() {
                    return stockName;
                }

                public double getUpDownRate() {
                    return upDownRate;
                }

                public void setDetailMarket(int detailMarket) {
                    this.detailMarket = detailMarket;
                }

                public void setInnerCode(int innerCode) {
                    this.innerCode = innerCode;
                }

                public void setLastPrice(String lastPrice) {
                    this.lastPrice = lastPrice;
                }

                public void setStockCode(String stockCode) {
                    this.stockCode = stockCode;
                }

                public void setStockName(String stockName) {
                    this.stockName = stockName;
                }

                public void setUpDownRate(double upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }
    }
}
