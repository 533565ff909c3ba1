/*
 * Models a placement result response: a status code, a message and one DataBean describing an
 * offering, its detail rows and the user's own subscription records. DataBean and DetailsListBean
 * implement MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so both can sit in one
 * multi-type adapter list, told apart by the fixed view type each returns: 1000 for the summary
 * and 1002 for each detail row. MySubscribeResultBean does not implement it, so its records need
 * their own display path. Every member is a plain field with a getter and setter, and nothing is
 * computed, checked or defaulted except isGroup.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PlacementResulData {

    /**
     * Stored as given and never read by any method here, so deciding from this value whether data
     * is usable is left to the caller.
     */
    private int code;
    /**
     * Null until assigned; getData returns the reference unchanged.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Summary of one offering. Dates, counts, ratios and rates are all Strings, so any sorting,
     * arithmetic or date handling must parse them where they are used.
     */
    public static class DataBean implements MultiItemEntity {

        private String anpanDate;
        private String callBackRatio;
        private String listingDate;
        private String mallet;
        private String market;
        private String mustBallotNumber;
        private String oneHandRate;
        private String overPurchase;
        private String stockCode;
        private String stockName;
        private String subscriberNumber;
        /**
         * Detail rows, each reporting view type 1002. Null until set, and no getter substitutes an
         * empty list.
         */
        private List<DetailsListBean> detailsList;
        /**
         * The user's own subscription records; unlike detailsList, these elements carry no view
         * type.
         */
        private List<MySubscribeResultBean> mySubscribeResult;
        /**
         * Starts at -1 rather than Java's default 0, so an object whose flag was never assigned
         * differs from one explicitly set to 0. Nothing else in this class reads it.
         */
        private int isGroup = -1;

        public String getAnpanDate() {
            return anpanDate;
        }

        public String getCallBackRatio() {
            return callBackRatio;
        }

        public List<DetailsListBean> getDetailsList() {
            return detailsList;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public String getListingDate() {
            return listingDate;
        }

        public String getMallet() {
            return mallet;
        }

        public String getMarket() {
            return market;
        }

        public String getMustBallotNumber() {
            return mustBallotNumber;
        }

        public List<MySubscribeResultBean> getMySubscribeResult() {
            return mySubscribeResult;
        }

        public String getOneHandRate() {
            return oneHandRate;
        }

        public String getOverPurchase() {
            return overPurchase;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSubscriberNumber() {
            return subscriberNumber;
        }

        public void setAnpanDate(String anpanDate) {
            this.anpanDate = anpanDate;
        }

        public void setCallBackRatio(String callBackRatio) {
            this.callBackRatio = callBackRatio;
        }

        public void setDetailsList(List<DetailsListBean> detailsList) {
            this.detailsList = detailsList;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public void setListingDate(String listingDate) {
            this.listingDate = listingDate;
        }

        public void setMallet(String mallet) {
            this.mallet = mallet;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMustBallotNumber(String mustBallotNumber) {
            this.mustBallotNumber = mustBallotNumber;
        }

        public void setMySubscribeResult(List<MySubscribeResultBean> mySubscribeResult) {
            this.mySubscribeResult = mySubscribeResult;
        }

        public void setOneHandRate(String oneHandRate) {
            this.oneHandRate = oneHandRate;
        }

        public void setOverPurchase(String overPurchase) {
            this.overPurchase = overPurchase;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSubscriberNumber(String subscriberNumber) {
            this.subscriberNumber = subscriberNumber;
        }

        /**
         * Always 1000, independent of every field including isGroup. An adapter keyed on view
         * types needs a layout registered for 1000, and the value must stay different from the
         * 1002 of DetailsListBean, or both kinds would be bound to the same layout.
         */
        @Override
        public int getItemType() {
            return 1000;
        }

        /**
         * One detail row under the summary; groupType is an int, while the counts, numbers and
         * rate stay Strings.
         */
        public static class DetailsListBean implements MultiItemEntity {

            /**
             * Defaults to 0 when unset, so 0 and absent look the same.
             */
            private int groupType;
            private String remark;
            private String subscriberNumber;
            private String subscriptionNumber;
            private String winNumber;
            private String winRate;


            public int getGroupType() {
                return groupType;
            }

            public String getRemark() {
                return remark;
            }

            public String getSubscriberNumber() {
                return subscriberNumber;
            }

            public String getSubscriptionNumber() {
                return subscriptionNumber;
            }

            public String getWinNumber() {
                return winNumber;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSubscriberNumber(String subscriberNumber) {
                this.subscriberNumber = subscriberNumber;
            }

            public void setSubscriptionNumber(String subscriptionNumber) {
                this.subscriptionNumber = subscriptionNumber;
            }

            public void setWinNumber(String winNumber) {
                this.winNumber = winNumber;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            /**
             * Returns 1002 for every detail row whatever its groupType, so all rows share one
             * layout and groupType has to be read separately to vary their content.
             */
            @Override
            public int getItemType() {
                return 1002;
            }
        }

        /**
         * One broker subscription record of the user. Every field but brokerName is an int
         * defaulting to 0, so a zero cannot be told apart from a value never set.
         */
        public static class MySubscribeResultBean {

            private String brokerName;
            private int brokerType;
            private int subscribeNo;
            private int subscribeStatus;
            private int subscribeType;
            /**
             * An int here, while DetailsListBean.winNumber is a String, so moving a value between
             * them needs parsing or formatting.
             */
            private int winNumber;

            public String getBrokerName() {
                return brokerName;
            }

            public int getBrokerType() {
                return brokerType;
            }

            public int getSubscribeNo() {
                return subscribeNo;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public int getSubscribeType() {
                return subscribeType;
            }

            public int getWinNumber() {
                return winNumber;
            }

            public void setBrokerName(String brokerName) {
                this.brokerName = brokerName;
            }

            public void setBrokerType(int brokerType) {
                this.brokerType = brokerType;
            }

            public void setSubscribeNo(int subscribeNo) {
                this.subscribeNo = subscribeNo;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

            public void setSubscribeType(int subscribeType) {
                this.subscribeType = subscribeType;
            }

            public void setWinNumber(int winNumber) {
                this.winNumber = winNumber;
            }


        }
    }

}
