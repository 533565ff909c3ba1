/*
 * Holds the parsed fund-flow response that the presenter builds with fastjson from the request's
 * JSON string. The envelope carries code, message and data; data in turn holds three independent
 * sections, a distribution breakdown, an intraday time-share series and a per-day history, plus
 * display fields such as disclaimers. Every nested type is a plain getter and setter holder with
 * no logic, and most numeric values arrive as strings, so parsing or formatting is left to whoever
 * reads them. The presenter null-checks data and the three sections but nothing deeper.
 */
package com.priroren.stock.quotes.fragment.money_flow.bean;

import com.priroren.stock.quotes.request.RequestParams;

import java.io.Serializable;
import java.util.List;

/**
 * Field names must match the JSON keys, since fastjson binds them through these setters; renaming
 * a field or setter without matching the key leaves it unset.
 */
public class FundFlowBean implements RequestParams {


    /**
     * An int, so a response without this key leaves it at 0; the presenter reads neither this nor
     * message.
     */
    private int code;
    private String message;
    /**
     * Null when the key is absent or null; the presenter then reports error code 1.
     */
    private DataBean data;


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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested classes, so each can be created without an enclosing instance. Serializable
     * here, but Java serialization of a section also needs every element type it holds, such as
     * KeyValueBean, to be serializable.
     */
    public static class DataBean implements Serializable {

        private String disclaimers;
        /**
         * Null here makes the presenter report code 4 and skip showDistribution; the other
         * sections are still shown.
         */
        private FundDistributionBean fundDistribution;
        /**
         * Null here gives code 6 instead of a call to showForDays.
         */
        private FundFlowForDaysBean fundFlowForDays;
        /**
         * Bound by its exact name, so the JSON key must be spelled the same way.
         */
        private String hideTimeSareContent;
        /**
         * An int rather than a boolean; an absent key reads as 0, the same as an explicit 0. The
         * presenter does not consult it.
         */
        private int isShowFundFlowTimeShares;
        /**
         * Null here gives code 5 instead of a call to showTimeShare.
         */
        private FundFlowTimeShareBean fundFlowTimeShare;

        public String getDisclaimers() {
            return disclaimers;
        }

        public FundDistributionBean getFundDistribution() {
            return fundDistribution;
        }

        public FundFlowForDaysBean getFundFlowForDays() {
            return fundFlowForDays;
        }

        public FundFlowTimeShareBean getFundFlowTimeShare() {
            return fundFlowTimeShare;
        }

        public String getHideTimeSareContent() {
            return hideTimeSareContent;
        }

        public int getIsShowFundFlowTimeShares() {
            return isShowFundFlowTimeShares;
        }

        public void setDisclaimers(String disclaimers) {
            this.disclaimers = disclaimers;
        }

        public void setFundDistribution(FundDistributionBean fundDistribution) {
            this.fundDistribution = fundDistribution;
        }

        public void setFundFlowForDays(FundFlowForDaysBean fundFlowForDays) {
            this.fundFlowForDays = fundFlowForDays;
        }

        public void setFundFlowTimeShare(FundFlowTimeShareBean fundFlowTimeShare) {
            this.fundFlowTimeShare = fundFlowTimeShare;
        }

        public void setHideTimeSareContent(String hideTimeSareContent) {
            this.hideTimeSareContent = hideTimeSareContent;
        }

        public void setIsShowFundFlowTimeShares(int isShowFundFlowTimeShares) {
            this.isShowFundFlowTimeShares = isShowFundFlowTimeShares;
        }

        /**
         * fundFlows and statistics may each be null, since nothing between the parser and
         * showForDays checks them.
         */
        public static class FundFlowForDaysBean implements Serializable {

            private String title;
            private List<FundFlowsBean> fundFlows;
            private List<KeyValueBean> statistics;

            public List<FundFlowsBean> getFundFlows() {
                return fundFlows;
            }

            public List<KeyValueBean> getStatistics() {
                return statistics;
            }

            public String getTitle() {
                return title;
            }

            public void setFundFlows(List<FundFlowsBean> fundFlows) {
                this.fundFlows = fundFlows;
            }

            public void setStatistics(List<KeyValueBean> statistics) {
                this.statistics = statistics;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One entry of the history list. All four values are strings, so a caller charting
             * closePrice or netInflow must parse them and handle null or non-numeric text.
             */
            public static class FundFlowsBean implements Serializable {

                private String date;
                private String closePrice;
                private String upDownRate;
                private String netInflow;

                public String getClosePrice() {
                    return closePrice;
                }

                public String getDate() {
                    return date;
                }

                public String getNetInflow() {
                    return netInflow;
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

                public void setNetInflow(String netInflow) {
                    this.netInflow = netInflow;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }


        }

        /**
         * Distribution section passed to showDistribution. It has two KeyValueBean lists of its
         * own plus the nested DistributionBean; none of these is null-checked before the view gets
         * them.
         */
        public static class FundDistributionBean implements Serializable {

            private String title;
            private String date;
            private String unit;
            /**
             * Kept as the raw string from the JSON; nothing here validates it.
             */
            private String h5Url;
            private DistributionBean distribution;
            private List<KeyValueBean> investorNetInflow;
            /**
             * Same key name as the list inside DistributionBean but a different element type;
             * fastjson takes the element type from the field it is filling, so the two do not mix.
             */
            private List<KeyValueBean> orderNetInflow;

            public String getDate() {
                return date;
            }

            public DistributionBean getDistribution() {
                return distribution;
            }

            public String getH5Url() {
                return h5Url;
            }

            public List<KeyValueBean> getInvestorNetInflow() {
                return investorNetInflow;
            }

            public List<KeyValueBean> getOrderNetInflow() {
                return orderNetInflow;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDistribution(DistributionBean distribution) {
                this.distribution = distribution;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setInvestorNetInflow(List<KeyValueBean> investorNetInflow) {
                this.investorNetInflow = investorNetInflow;
            }

            public void setOrderNetInflow(List<KeyValueBean> orderNetInflow) {
                this.orderNetInflow = orderNetInflow;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Nested one level deeper under the distribution key; content is a single
             * KeyValueBean, and orderNetInflow here holds OrderNetInflowBean rows, not
             * KeyValueBean.
             */
            public static class DistributionBean implements Serializable {

                private KeyValueBean content;
                private List<OrderNetInflowBean> orderNetInflow;

                public KeyValueBean getContent() {
                    return content;
                }

                public List<OrderNetInflowBean> getOrderNetInflow() {
                    return orderNetInflow;
                }

                public void setContent(KeyValueBean content) {
                    this.content = content;
                }

                public void setOrderNetInflow(List<OrderNetInflowBean> orderNetInflow) {
                    this.orderNetInflow = orderNetInflow;
                }

                /**
                 * One row of the nested distribution; fund, ratio and type all stay as strings.
                 */
                public static class OrderNetInflowBean implements Serializable {

                    private String fund;
                    /**
                     * An int, not a boolean; a missing key leaves 0, which a reader cannot tell
                     * apart from an explicit 0.
                     */
                    private int isOutFlow;
                    private String ratio;
                    private String type;

                    public String getFund() {
                        return fund;
                    }

                    public int getIsOutFlow() {
                        return isOutFlow;
                    }

                    public String getRatio() {
                        return ratio;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setFund(String fund) {
                        this.fund = fund;
                    }

                    public void setIsOutFlow(int isOutFlow) {
                        this.isOutFlow = isOutFlow;
                    }

                    public void setRatio(String ratio) {
                        this.ratio = ratio;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }

        /**
         * Intraday section passed to showTimeShare; the list may be null or empty, as nothing
         * checks it on the way to the view.
         */
        public static class FundFlowTimeShareBean implements Serializable {

            private String title;
            private List<TimeShareBean> fundFlowTimeShares;

            public List<TimeShareBean> getFundFlowTimeShares() {
                return fundFlowTimeShares;
            }

            public String getTitle() {
                return title;
            }

            public void setFundFlowTimeShares(List<TimeShareBean> fundFlowTimeShares) {
                this.fundFlowTimeShares = fundFlowTimeShares;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One point of the time-share series; each value, including time, is a string, so
             * ordering or plotting needs parsing first.
             */
            public static class TimeShareBean implements Serializable {

                private String price;
                /**
                 * mainForceNetInflow, retailInvestorsNetInflow and netInflow are separate keys;
                 * the bean does not check that any of them add up.
                 */
                private String mainForceNetInflow;
                private String retailInvestorsNetInflow;
                private String netInflow;
                private String time;


                public String getMainForceNetInflow() {
                    return mainForceNetInflow;
                }

                public String getNetInflow() {
                    return netInflow;
                }

                public String getPrice() {
                    return price;
                }

                public String getRetailInvestorsNetInflow() {
                    return retailInvestorsNetInflow;
                }

                public String getTime() {
                    return time;
                }

                public void setMainForceNetInflow(String mainForceNetInflow) {
                    this.mainForceNetInflow = mainForceNetInflow;
                }

                public void setNetInflow(String netInflow) {
                    this.netInflow = netInflow;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setRetailInvestorsNetInflow(String retailInvestorsNetInflow) {
                    this.retailInvestorsNetInflow = retailInvestorsNetInflow;
                }


                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
