/*
 * Holds the parsed IPO financing reply in the same nesting as the reply. data carries the totals
 * and texts, a list of broker rows, a list of further rows, and a history block of dated points.
 * The reply fields have getters only, so their values come solely from parsing. The broker rows
 * also carry two view flags that screens set themselves.
 */
package com.priroren.stock.fragment.newstock.finance.bean;

import java.util.List;

/**
 * Reply of the IPO financing request: a result code, a message and the payload in data (margin
 * totals, the brokers' margin rows, the margin history for the rate chart, and the texts shown
 * around them). Fields the reply leaves out keep their Java defaults.
 */
public class IPOFinanceBean {

    /**
     * The result code and message are kept as sent; no check of them happens here.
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

    /**
     * Object references that the reply omits stay null, and numbers stay 0.
     */
    public static class DataBean {
        private String subscribed;
        private String subscribedExplain;
        private String forcastSubscribed;
        /**
         * totalMargin and raiseMoney are doubles, so a missing value reads as 0 and cannot be told
         * apart from a real zero.
         */
        private double totalMargin;
        private double raiseMoney;
        private String modifyTime;
        private String disclaimer;
        /**
         * An absent history or absent list is null, not empty, so callers must check before
         * iterating.
         */
        private MarginInfoHistoryBean marginInfoHistory;
        private List<MarginInfoBeanX> marginInfo;
        private List<MoreMarginInfoBean> moreMarginInfo;

        public String getSubscribed() {
            return subscribed;
        }

        public String getSubscribedExplain() {
            return subscribedExplain;
        }

        public String getForcastSubscribed() {
            return forcastSubscribed;
        }

        public double getTotalMargin() {
            return totalMargin;
        }

        public double getRaiseMoney() {
            return raiseMoney;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public MarginInfoHistoryBean getMarginInfoHistory() {
            return marginInfoHistory;
        }

        public List<MarginInfoBeanX> getMarginInfo() {
            return marginInfo;
        }

        public List<MoreMarginInfoBean> getMoreMarginInfo() {
            return moreMarginInfo;
        }

        /** One broker's margin row; selected and expand are view state, not reply fields. */
        public static class MarginInfoBeanX {
            private String ratingAgency;
            /**
             * latedMargin is the raw number and latedMarginShow the ready-made display text; the
             * two are parsed separately, and nothing here keeps them in step.
             */
            private double latedMargin;
            private String latedMarginShow;
            private double rate;
            private String changeMarginShow;
            /**
             * Kept as the int the reply sends; 0 when it is absent.
             */
            private int isMore;
            /**
             * transient keeps selected and expand out of (de)serialisation, so every freshly
             * parsed row starts with both false, and a re-parsed reply loses whatever the user
             * toggled.
             */
            private transient boolean selected;
            private transient boolean expand;

            public String getRatingAgency() {
                return ratingAgency;
            }

            public double getLatedMargin() {
                return latedMargin;
            }

            public String getLatedMarginShow() {
                return latedMarginShow;
            }

            public double getRate() {
                return rate;
            }

            public String getChangeMarginShow() {
                return changeMarginShow;
            }

            public int getIsMore() {
                return isMore;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }
        }

        /** A further broker's margin row, shown in the "more" list. */
        public static class MoreMarginInfoBean {
            /**
             * Unlike MarginInfoBeanX it has no numeric margin, no isMore and no view flags, only
             * the display strings and the rate.
             */
            private String ratingAgency;
            private String latedMarginShow;
            private double rate;
            private String changeMarginShow;

            public String getRatingAgency() {
                return ratingAgency;
            }

            public String getLatedMarginShow() {
                return latedMarginShow;
            }

            public double getRate() {
                return rate;
            }

            public String getChangeMarginShow() {
                return changeMarginShow;
            }
        }

        /** The margin history between startDate and endDate, one point a day. */
        public static class MarginInfoHistoryBean {
            /**
             * The dates stay as the strings sent; no parsing or ordering check is done here.
             */
            private String startDate;
            private String endDate;
            private List<MarginInfoBean> marginInfo;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public List<MarginInfoBean> getMarginInfo() {
                return marginInfo;
            }

            public static class MarginInfoBean {
                /**
                 * One history point: rate and latedMargin as numbers, and createTime as an
                 * unparsed string.
                 */
                private double rate;
                private double latedMargin;
                private String createTime;

                public double getRate() {
                    return rate;
                }

                public double getLatedMargin() {
                    return latedMargin;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
