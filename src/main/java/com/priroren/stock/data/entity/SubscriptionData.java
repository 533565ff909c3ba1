/*
 * Holds a nested response envelope: a message, a numeric code and a DataBean payload. The payload
 * carries two stock lists, each entry with per-broker rows and an optional subscription record per
 * broker. Both list element types implement the adapter library's MultiItemEntity, so they can
 * feed a multi-type list adapter, and both report the same item type. Every class is a plain
 * mutable holder with no validation or derived values. Object fields stay null and int fields 0
 * until set, and getters hand back the stored references, so callers can change lists in place.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level wrapper. Code and message sit beside data and nothing here ties them together, so a
 * non-null data says nothing about the code value.
 */
public class SubscriptionData {

    private String message;
    /**
     * Payload. It is null until set, so callers reading the lists should check it first.
     */
    private DataBean data;
    /**
     * Left at 0 if never set; the meaning of any code value is decided outside this class.
     */
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Payload with two parallel groups: a count and a list for subscribingList, and another count
     * and list for unlistedList.
     */
    public static class DataBean {

        /**
         * Stored independently of subscribingList and never recomputed from the list size, so the
         * two can disagree, e.g. a count of 3 with a list holding 2 entries.
         */
        private int subscribingStocksCount;
        /**
         * Paired with unlistedList the same way. The accessors are getUnlistStocksCount and
         * setUnlistStocksCount, matching this field name rather than the list name.
         */
        private int unlistStocksCount;
        /**
         * May be null when never set, which differs from an empty list; code iterating it needs to
         * handle both.
         */
        private List<SubscribingListBean> subscribingList;
        private List<UnlistedListBean> unlistedList;

        public int getSubscribingStocksCount() {
            return subscribingStocksCount;
        }

        public void setSubscribingStocksCount(int subscribingStocksCount) {
            this.subscribingStocksCount = subscribingStocksCount;
        }

        public int getUnlistStocksCount() {
            return unlistStocksCount;
        }

        public void setUnlistStocksCount(int unlistStocksCount) {
            this.unlistStocksCount = unlistStocksCount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<SubscribingListBean> getSubscribingList() {
            return subscribingList;
        }

        /**
         * Keeps the passed reference, so later changes to the caller's list show up here too.
         */
        public void setSubscribingList(List<SubscribingListBean> subscribingList) {
            this.subscribingList = subscribingList;
        }

        public List<UnlistedListBean> getUnlistedList() {
            return unlistedList;
        }

        public void setUnlistedList(List<UnlistedListBean> unlistedList) {
            this.unlistedList = unlistedList;
        }

        /**
         * One entry of subscribingList. It carries stock identity, offer details and a list of
         * brokers, and implements MultiItemEntity so an adapter can ask it for a view type.
         */
        public static class SubscribingListBean implements MultiItemEntity {

            private String stockName;
            private String stockCode;
            /**
             * innerCode and detailMarket are int fields kept alongside the textual stockCode and
             * market; this class does not relate them to each other.
             */
            private int innerCode;
            private int detailMarket;
            /**
             * Price is kept as text, so any arithmetic needs parsing by the caller, and a
             * malformed value fails there, not here.
             */
            private String ipoPrice;
            private int isDelay;
            /**
             * Whole-number lot count, stored as an int, unlike the String buyLots in
             * SubscribeRecordBean.
             */
            private int lots;
            /**
             * Kept as an unparsed String; no date format is enforced.
             */
            private String listingDate;
            private String endTimeTips;
            private String admission;
            private int isAnPanDate;
            private String market;
            /**
             * Per-broker entries of the nested BrokerInfoListBean type, not the
             * BrokerInfoListBeanX used by UnlistedListBean, so the two lists cannot be mixed.
             */
            private List<BrokerInfoListBean> brokerInfoList;
            /**
             * anPanDate holds text while isAnPanDate is an int. They are set separately and never
             * checked against each other.
             */
            private String anPanDate;

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public String getStockCode() {
                return stockCode;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public void setIsDelay(int isDelay) {
            }

            public int getLots() {
                return lots;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public String getListingDate() {
                return listingDate;
            }

            public void setListingDate(String listingDate) {
                this.listingDate = listingDate;
            }

            public String getEndTimeTips() {
                return endTimeTips;
            }

            public void setEndTimeTips(String endTimeTips) {
                this.endTimeTips = endTimeTips;
            }

            public String getAdmission() {
                return admission;
            }

            public void setAdmission(String admission) {
                this.admission = admission;
            }

            public int getIsAnPanDate() {
                return isAnPanDate;
            }

            public void setIsAnPanDate(int isAnPanDate) {
                this.isAnPanDate = isAnPanDate;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            /**
             * Returns the stored broker list directly, so edits through it reach this entry.
             */
            public List<BrokerInfoListBean> getBrokerInfoList() {
                return brokerInfoList;
            }

            public void setBrokerInfoList(List<BrokerInfoListBean> brokerInfoList) {
                this.brokerInfoList = brokerInfoList;
            }

            public String getAnPanDate() {
                return anPanDate;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            /**
             * Returns the fixed value 1000, the same as UnlistedListBean.getItemType. A multi-type
             * adapter therefore cannot tell the two entry kinds apart by item type alone.
             */
            @Override
            public int getItemType() {
                return 1000;
            }

            /**
             * One broker's row for the enclosing stock. It has three fields, isMianYong,
             * maxLeverage and subscribeUrl, that BrokerInfoListBeanX lacks.
             */
            public static class BrokerInfoListBean {

                private String brokerName;
                /**
                 * The flag-like values here are ints rather than booleans, so any test of them is
                 * a numeric comparison made by the caller.
                 */
                private int brokerType;
                /**
                 * endTime is text and nothing here compares it with the clock. isEnd is a separate
                 * field and is not derived from it.
                 */
                private String endTime;
                /**
                 * Shares its name with SubscribeRecordBean.financingText, but the two are
                 * independent fields and can hold different text.
                 */
                private String financingText;
                private int isSubscribed;
                private int canSubscribe;
                private int isEnd;
                /**
                 * Null until set, so code reading amount or status through it must check for null
                 * first.
                 */
                private SubscribeRecordBean subscribeRecord;
                private int isMianYong;
                private int maxLeverage;
                /**
                 * Stored as given; no format is checked before it is kept.
                 */
                private String subscribeUrl;

                public String getBrokerName() {
                    return brokerName;
                }

                public void setBrokerName(String brokerName) {
                    this.brokerName = brokerName;
                }

                public int getBrokerType() {
                    return brokerType;
                }

                public void setBrokerType(int brokerType) {
                    this.brokerType = brokerType;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getFinancingText() {
                    return financingText;
                }

                public void setFinancingText(String financingText) {
                    this.financingText = financingText;
                }

                public int getIsSubscribed() {
                    return isSubscribed;
                }

                public void setIsSubscribed(int isSubscribed) {
                    this.isSubscribed = isSubscribed;
                }

                public int getCanSubscribe() {
                    return canSubscribe;
                }

                public void setCanSubscribe(int canSubscribe) {
                    this.canSubscribe = canSubscribe;
                }

                public int getIsEnd() {
                    return isEnd;
                }

                public void setIsEnd(int isEnd) {
                    this.isEnd = isEnd;
                }

                /**
                 * Returns the nested record reference itself, so changes made through it alter
                 * this broker row.
                 */
                public SubscribeRecordBean getSubscribeRecord() {
                    return subscribeRecord;
                }

                public void setSubscribeRecord(SubscribeRecordBean subscribeRecord) {
                    this.subscribeRecord = subscribeRecord;
                }

                public int getIsMianYong() {
                    return isMianYong;
                }

                public void setIsMianYong(int isMianYong) {
                    this.isMianYong = isMianYong;
                }

                public int getMaxLeverage() {
                    return maxLeverage;
                }

                public void setMaxLeverage(int maxLeverage) {
                    this.maxLeverage = maxLeverage;
                }

                public String getSubscribeUrl() {
                    return subscribeUrl;
                }

                public void setSubscribeUrl(String subscribeUrl) {
                    this.subscribeUrl = subscribeUrl;
                }

                /**
                 * Subscription record nested under BrokerInfoListBean. It is a different class
                 * from the like-named one under BrokerInfoListBeanX, which adds ipoQuantity, so
                 * imports must name the right outer path.
                 */
                public static class SubscribeRecordBean {

                    /**
                     * Amount, lot and quantity values are Strings while buyStatus and ipoStatus
                     * are ints; numeric use of the strings needs parsing.
                     */
                    private String amount;
                    private String buyLots;
                    private String buyQuantity;
                    private int buyStatus;
                    private String financingScale;
                    private String financingText;
                    /**
                     * ipoLots has no ipoQuantity partner in this class, unlike the record under
                     * BrokerInfoListBeanX.
                     */
                    private String ipoLots;
                    private int ipoStatus;

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getBuyLots() {
                        return buyLots;
                    }

                    public void setBuyLots(String buyLots) {
                        this.buyLots = buyLots;
                    }

                    public String getBuyQuantity() {
                        return buyQuantity;
                    }

                    public void setBuyQuantity(String buyQuantity) {
                        this.buyQuantity = buyQuantity;
                    }

                    public int getBuyStatus() {
                        return buyStatus;
                    }

                    public void setBuyStatus(int buyStatus) {
                        this.buyStatus = buyStatus;
                    }

                    public String getFinancingScale() {
                        return financingScale;
                    }

                    public void setFinancingScale(String financingScale) {
                        this.financingScale = financingScale;
                    }

                    public String getFinancingText() {
                        return financingText;
                    }

                    public void setFinancingText(String financingText) {
                        this.financingText = financingText;
                    }

                    public String getIpoLots() {
                        return ipoLots;
                    }

                    public void setIpoLots(String ipoLots) {
                        this.ipoLots = ipoLots;
                    }

                    public int getIpoStatus() {
                        return ipoStatus;
                    }

                    public void setIpoStatus(int ipoStatus) {
                        this.ipoStatus = ipoStatus;
                    }
                }
            }
        }

        /**
         * One entry of unlistedList. It shares the identity fields with SubscribingListBean, but
         * has oneHandRate, subMultiplier and beforeTradingStatus instead of ipoPrice, lots,
         * endTimeTips and admission.
         */
        public static class UnlistedListBean implements MultiItemEntity {

            private String stockName;
            private String stockCode;
            private int innerCode;
            private int detailMarket;
            /**
             * Rate and multiplier are kept as text; any numeric use needs parsing by the caller.
             */
            private String oneHandRate;
            private int isDelay;
            private String subMultiplier;
            private String listingDate;
            private String anPanDate;
            private int isAnPanDate;
            private String market;
            /**
             * Uses BrokerInfoListBeanX, a separate class from SubscribingListBean's broker type,
             * so broker-handling code written for one does not accept the other.
             */
            private List<BrokerInfoListBeanX> brokerInfoList;
            /**
             * Plain int status with no range check; it reads 0 when unset.
             */
            private int beforeTradingStatus;

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public String getStockCode() {
                return stockCode;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public String getOneHandRate() {
                return oneHandRate;
            }

            public void setOneHandRate(String oneHandRate) {
                this.oneHandRate = oneHandRate;
            }

            public int getIsDelay() {
                return isDelay;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
            }

            public String getSubMultiplier() {
                return subMultiplier;
            }

            public void setSubMultiplier(String subMultiplier) {
                this.subMultiplier = subMultiplier;
            }

            public String getListingDate() {
                return listingDate;
            }

            public void setListingDate(String listingDate) {
                this.listingDate = listingDate;
            }

            public String getAnPanDate() {
                return anPanDate;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public int getIsAnPanDate() {
                return isAnPanDate;
            }

            public void setIsAnPanDate(int isAnPanDate) {
                this.isAnPanDate = isAnPanDate;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            /**
             * Same reference behaviour as the other list getters: the stored list is returned
             * directly, not copied.
             */
            public List<BrokerInfoListBeanX> getBrokerInfoList() {
                return brokerInfoList;
            }

            public void setBrokerInfoList(List<BrokerInfoListBeanX> brokerInfoList) {
                this.brokerInfoList = brokerInfoList;
            }

            public int getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public void setBeforeTradingStatus(int beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
            }

            /**
             * Also returns 1000, matching SubscribingListBean, so both element types report one
             * item type.
             */
            @Override
            public int getItemType() {
                return 1000;
            }

            /**
             * Broker row for an unlisted stock. It has the first eight fields of
             * BrokerInfoListBean, in the same order, but no isMianYong, maxLeverage or
             * subscribeUrl.
             */
            public static class BrokerInfoListBeanX {

                private String brokerName;
                private int brokerType;
                private String endTime;
                private String financingText;
                private int isSubscribed;
                private int canSubscribe;
                private int isEnd;
                /**
                 * Refers to the SubscribeRecordBean nested in this class, not the one under
                 * BrokerInfoListBean; it is null until set.
                 */
                private SubscribeRecordBean subscribeRecord;

                public String getBrokerName() {
                    return brokerName;
                }

                public void setBrokerName(String brokerName) {
                    this.brokerName = brokerName;
                }

                public int getBrokerType() {
                    return brokerType;
                }

                public void setBrokerType(int brokerType) {
                    this.brokerType = brokerType;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getFinancingText() {
                    return financingText;
                }

                public void setFinancingText(String financingText) {
                    this.financingText = financingText;
                }

                public int getIsSubscribed() {
                    return isSubscribed;
                }

                public void setIsSubscribed(int isSubscribed) {
                    this.isSubscribed = isSubscribed;
                }

                public int getCanSubscribe() {
                    return canSubscribe;
                }

                public void setCanSubscribe(int canSubscribe) {
                    this.canSubscribe = canSubscribe;
                }

                public int getIsEnd() {
                    return isEnd;
                }

                public void setIsEnd(int isEnd) {
                    this.isEnd = isEnd;
                }

                public SubscribeRecordBean getSubscribeRecord() {
                    return subscribeRecord;
                }

                public void setSubscribeRecord(SubscribeRecordBean subscribeRecord) {
                    this.subscribeRecord = subscribeRecord;
                }

                /**
                 * Same fields as the other SubscribeRecordBean plus ipoQuantity. The two classes
                 * share no supertype, so converting between them means copying field by field.
                 */
                public static class SubscribeRecordBean {

                    private String amount;
                    private String buyLots;
                    private String buyQuantity;
                    private int buyStatus;
                    private String financingScale;
                    private String financingText;
                    private String ipoLots;
                    /**
                     * Text kept alongside ipoLots; nothing here keeps the two consistent.
                     */
                    private String ipoQuantity;
                    private int ipoStatus;

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getBuyLots() {
                        return buyLots;
                    }

                    public void setBuyLots(String buyLots) {
                        this.buyLots = buyLots;
                    }

                    public String getBuyQuantity() {
                        return buyQuantity;
                    }

                    public void setBuyQuantity(String buyQuantity) {
                        this.buyQuantity = buyQuantity;
                    }

                    public int getBuyStatus() {
                        return buyStatus;
                    }

                    public void setBuyStatus(int buyStatus) {
                        this.buyStatus = buyStatus;
                    }

                    public String getFinancingScale() {
                        return financingScale;
                    }

                    public void setFinancingScale(String financingScale) {
                        this.financingScale = financingScale;
                    }

                    public String getFinancingText() {
                        return financingText;
                    }

                    public void setFinancingText(String financingText) {
                        this.financingText = financingText;
                    }

                    public String getIpoLots() {
                        return ipoLots;
                    }

                    public void setIpoLots(String ipoLots) {
                        this.ipoLots = ipoLots;
                    }

                    public String getIpoQuantity() {
                        return ipoQuantity;
                    }

                    public void setIpoQuantity(String ipoQuantity) {
                        this.ipoQuantity = ipoQuantity;
                    }

                    public int getIpoStatus() {
                        return ipoStatus;
                    }

                    public void setIpoStatus(int ipoStatus) {
                        this.ipoStatus = ipoStatus;
                    }
                }
            }
        }

    }

}
