/*
 * Holds a status code, a message and a nested DataBean. The DataBean shares every field of
 * IPOBasicInfoBean.DataBean except canSubscribe and adds end-state fields and a list of per-broker
 * entries. Each entry, a BrokerInfoListBean, implements the BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface, so a multi-type adapter can ask it for a view type. That type is
 * computed on every call from whether the entry's SubscribeRecordBean is present. Everything else
 * is direct field storage with no checks, so unset ints read 0 and unset Strings, lists and
 * records read null.
 */
package com.priroren.stock.fragment.newstock.detail.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class IPODetailInfoBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class whose simple name is also used in IPOBasicInfoBean and
     * IPODetailBean, so references must be qualified with IPODetailInfoBean to pick this one.
     */
    public static class DataBean {

        private int innerCode;
        private String symbol;
        private String stockName;
        private String backImg;
        private String market;
        private String publishDate;
        private String anPanDate;
        private String ipoDate;
        private int detailMarket;
        private String startDate;
        private String endDate;
        private String financingText;
        private String summary;
        private int isAnPanDate;
        private int timeStatus;

        /**
         * isEnd exists both here and on each broker entry; the two are stored separately and
         * nothing here keeps them in step.
         */
        private int isEnd;
        private String newStockImageUrl;
        private int isFinancing;
        /**
         * brokerInfoList can be null when never set, or an empty list; code feeding it to an
         * adapter must handle both, and each element chooses its own row type.
         */
        private List<BrokerInfoListBean> brokerInfoList;
        /**
         * endTimeTips is a String held apart from endDate and from each broker's endTime; none of
         * them is derived from the others.
         */
        private String endTimeTips;

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getAnPanDate() {
            return anPanDate;
        }

        public void setAnPanDate(String anPanDate) {
            this.anPanDate = anPanDate;
        }

        public String getIpoDate() {
            return ipoDate;
        }

        public void setIpoDate(String ipoDate) {
            this.ipoDate = ipoDate;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getFinancingText() {
            return financingText;
        }

        public void setFinancingText(String financingText) {
            this.financingText = financingText;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getIsAnPanDate() {
            return isAnPanDate;
        }

        public void setIsAnPanDate(int isAnPanDate) {
            this.isAnPanDate = isAnPanDate;
        }

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public String getNewStockImageUrl() {
            return newStockImageUrl;
        }

        public void setNewStockImageUrl(String newStockImageUrl) {
            this.newStockImageUrl = newStockImageUrl;
        }

        public int getIsFinancing() {
            return isFinancing;
        }

        public void setIsFinancing(int isFinancing) {
            this.isFinancing = isFinancing;
        }

        public List<BrokerInfoListBean> getBrokerInfoList() {
            return brokerInfoList;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes to that list show
         * through getBrokerInfoList.
         */
        public void setBrokerInfoList(List<BrokerInfoListBean> brokerInfoList) {
            this.brokerInfoList = brokerInfoList;
        }

        public String getEndTimeTips() {
            return endTimeTips;
        }

        public void setEndTimeTips(String endTimeTips) {
            this.endTimeTips = endTimeTips;
        }

        /**
         * The view type of a broker entry depends only on subscribeRecord. Two entries that match
         * in every other field still get different rows when only one of them has a record.
         */
        public static class BrokerInfoListBean implements MultiItemEntity {
            private int brokerType;
            private String brokerName;            //	券商名称
            private String financingText;         //	融资文案
            private String subscribeUrl;          //	申购跳转链接
            private int isMianYong;
            private int isEnd;
            private String endTime;               //	截止时间
            /**
             * canSubscribe and isSubscribed are ints stored as given. isSubscribed has no effect
             * on getItemType, which looks only at subscribeRecord.
             */
            private int canSubscribe;
            private int isSubscribed;
            private SubscribeRecordBean subscribeRecord;//	申购记录信息

            public int getBrokerType() {
                return brokerType;
            }

            public void setBrokerType(int brokerType) {
                this.brokerType = brokerType;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public void setBrokerName(String brokerName) {
                this.brokerName = brokerName;
            }

            public String getFinancingText() {
                return financingText;
            }

            public void setFinancingText(String financingText) {
                this.financingText = financingText;
            }

            public String getSubscribeUrl() {
                return subscribeUrl;
            }

            public void setSubscribeUrl(String subscribeUrl) {
                this.subscribeUrl = subscribeUrl;
            }

            public int getIsMianYong() {
                return isMianYong;
            }

            public void setIsMianYong(int isMianYong) {
                this.isMianYong = isMianYong;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getCanSubscribe() {
                return canSubscribe;
            }

            public void setCanSubscribe(int canSubscribe) {
                this.canSubscribe = canSubscribe;
            }

            public int getIsSubscribed() {
                return isSubscribed;
            }

            public void setIsSubscribed(int isSubscribed) {
                this.isSubscribed = isSubscribed;
            }

            public SubscribeRecordBean getSubscribeRecord() {
                return subscribeRecord;
            }

            public void setSubscribeRecord(SubscribeRecordBean subscribeRecord) {
                this.subscribeRecord = subscribeRecord;
            }

            // 2048: broker with a subscription record, 2050: broker without one
            @Override
            public int getItemType() {
                // For example, a new entry returns 2050; after setSubscribeRecord(new
                // SubscribeRecordBean()) it returns 2048, and setSubscribeRecord(null) switches it
                // back to 2050. The type is never stored, so an adapter picks up the change only
                // when it asks again.
                return subscribeRecord != null ? 2048 : 2050;
            }

            /**
             * SubscribeRecordBean is static nested, so a record can be built and then attached
             * with setSubscribeRecord without any broker entry instance. All its amounts,
             * quantities and lot counts are Strings.
             */
            public static class SubscribeRecordBean {

                private String amount;  	        //	申购金额
                private String financingScale;	    //	融资比例
                /**
                 * isInternationalPlacing is an int with no range check, so any value set is
                 * returned unchanged.
                 */
                private int isInternationalPlacing;	//	国际配售
                private int buyStatus;	            //  申购状态
                /**
                 * ipoStatus and buyStatus reuse names from IPODetailBean.DataBean, where they are
                 * also ints, but the values are copied between the two nowhere in this code.
                 */
                private int ipoStatus;
                private String buyQuantity;         // 中签股数
                /**
                 * buyLots and ipoLots are Strings here but ints in IPODetailBean.DataBean;
                 * converting "3" to 3 needs Integer.parseInt, which throws on null or non-numeric
                 * text.
                 */
                private String buyLots;             // 中签手数
                private String ipoQuantity;         // 申购股数
                private String ipoLots;             // 申购手数
                private String financingText ;       //融资文案

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getFinancingScale() {
                    return financingScale;
                }

                public void setFinancingScale(String financingScale) {
                    this.financingScale = financingScale;
                }

                public int getIsInternationalPlacing() {
                    return isInternationalPlacing;
                }

                public void setIsInternationalPlacing(int isInternationalPlacing) {
                    this.isInternationalPlacing = isInternationalPlacing;
                }

                public int getBuyStatus() {
                    return buyStatus;
                }

                public void setBuyStatus(int buyStatus) {
                    this.buyStatus = buyStatus;
                }

                public int getIpoStatus() {
                    return ipoStatus;
                }

                public void setIpoStatus(int ipoStatus) {
                    this.ipoStatus = ipoStatus;
                }

                public String getBuyQuantity() {
                    return buyQuantity;
                }

                public void setBuyQuantity(String buyQuantity) {
                    this.buyQuantity = buyQuantity;
                }

                /**
                 * getBuyLots returns the raw text as set, or null if it was never set, so callers
                 * must check before parsing it.
                 */
                public String getBuyLots() {
                    return buyLots;
                }

                public void setBuyLots(String buyLots) {
                    this.buyLots = buyLots;
                }

                public String getIpoQuantity() {
                    return ipoQuantity;
                }

                public void setIpoQuantity(String ipoQuantity) {
                    this.ipoQuantity = ipoQuantity;
                }

                public String getIpoLots() {
                    return ipoLots;
                }

                public void setIpoLots(String ipoLots) {
                    this.ipoLots = ipoLots;
                }

                /**
                 * getFinancingText returns the record-level text. It is set independently of the
                 * broker-level and data-level financingText fields, so the three can differ.
                 */
                public String getFinancingText() {
                    return financingText;
                }

                public void setFinancingText(String financingText) {
                    this.financingText = financingText;
                }
            }
        }

    }

}
