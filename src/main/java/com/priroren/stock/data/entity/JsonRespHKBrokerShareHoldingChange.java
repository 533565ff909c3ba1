/*
 * Models a response with a code and message around a DataBean that holds two separate views: a
 * ChangeBean with an updateDate string and a list of ChangeListBean records, and a flat list of
 * DetailListBean rows. None of these classes implements Serializable, so unlike serializable
 * response classes they cannot be written with Java object serialization. Getters hand back the
 * stored references, and lists are not copied, so changes to a returned list affect the bean.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespHKBrokerShareHoldingChange {

    /**
     * code is a primitive int, so it reads 0 when never set, the same as an explicit zero.
     */
    private int code;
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

    public static class DataBean {

        /**
         * change and detailList are filled independently; either may be null while the other is
         * present, so each needs its own null check.
         */
        private ChangeBean change;
        private List<DetailListBean> detailList;

        public ChangeBean getChange() {
            return change;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setChange(ChangeBean change) {
            this.change = change;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public static class ChangeBean {

            private String updateDate;
            private List<ChangeListBean> changeList;

            public List<ChangeListBean> getChangeList() {
                return changeList;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setChangeList(List<ChangeListBean> changeList) {
                this.changeList = changeList;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public static class ChangeListBean {

                /**
                 * Prices and rates in this class are Strings; nothing parses them here, and an
                 * empty or non-numeric value would make Double.parseDouble throw
                 * NumberFormatException.
                 */
                private String closePrice;
                /**
                 * netBuySellNum is an int and cannot hold values beyond Integer.MAX_VALUE
                 * (2147483647). netBuySellNumShow is stored separately and is not derived from it,
                 * so setting one leaves the other unchanged.
                 */
                private int netBuySellNum;
                private String netBuySellNumShow;
                private String openPrice;
                /**
                 * shareHoldingDate is a long here, while DetailListBean keeps a field of the same
                 * name as a String.
                 */
                private long shareHoldingDate;
                private String shareHoldingNum;
                private String shareHoldingRate;
                private String upDownRate;

                public String getClosePrice() {
                    return closePrice;
                }

                public int getNetBuySellNum() {
                    return netBuySellNum;
                }

                public String getNetBuySellNumShow() {
                    return netBuySellNumShow;
                }

                public String getOpenPrice() {
                    return openPrice;
                }

                public long getShareHoldingDate() {
                    return shareHoldingDate;
                }

                public String getShareHoldingNum() {
                    return shareHoldingNum;
                }

                public String getShareHoldingRate() {
                    return shareHoldingRate;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }

                public void setClosePrice(String closePrice) {
                    this.closePrice = closePrice;
                }

                public void setNetBuySellNum(int netBuySellNum) {
                    this.netBuySellNum = netBuySellNum;
                }

                public void setNetBuySellNumShow(String netBuySellNumShow) {
                    this.netBuySellNumShow = netBuySellNumShow;
                }

                public void setOpenPrice(String openPrice) {
                    this.openPrice = openPrice;
                }

                public void setShareHoldingDate(long shareHoldingDate) {
                    this.shareHoldingDate = shareHoldingDate;
                }

                public void setShareHoldingNum(String shareHoldingNum) {
                    this.shareHoldingNum = shareHoldingNum;
                }

                public void setShareHoldingRate(String shareHoldingRate) {
                    this.shareHoldingRate = shareHoldingRate;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }
        }

        public static class DetailListBean {

            /**
             * In this class netBuySellNum and shareHoldingDate are Strings, whereas ChangeListBean
             * holds the same names as int and long. Values can't be moved between the two without
             * parsing; for example, "1200" must go through Integer.parseInt before it can be
             * passed to ChangeListBean.setNetBuySellNum.
             */
            private String netBuySellNum;
            private String shareHoldingDate;
            private String shareHoldingRate;
            /**
             * shareHoldingRateChange is stored separately from shareHoldingRate; nothing here
             * computes one from the other.
             */
            private String shareHoldingRateChange;

            public String getNetBuySellNum() {
                return netBuySellNum;
            }

            public String getShareHoldingDate() {
                return shareHoldingDate;
            }

            public String getShareHoldingRate() {
                return shareHoldingRate;
            }

            public String getShareHoldingRateChange() {
                return shareHoldingRateChange;
            }

            public void setNetBuySellNum(String netBuySellNum) {
                this.netBuySellNum = netBuySellNum;
            }

            public void setShareHoldingDate(String shareHoldingDate) {
                this.shareHoldingDate = shareHoldingDate;
            }

            public void setShareHoldingRate(String shareHoldingRate) {
                this.shareHoldingRate = shareHoldingRate;
            }

            public void setShareHoldingRateChange(String shareHoldingRateChange) {
                this.shareHoldingRateChange = shareHoldingRateChange;
            }
        }
    }
}
