/*
 * Holds a company's main business as nested beans. data wraps a DataBean, whose dataList has one
 * DataListBean per report date, and each of those holds a list of ListBean rows, one per product.
 * Every amount, ratio and date is kept as the String it was set to. Nothing here parses, formats
 * or checks it, so callers must handle null and non-numeric text themselves. Getters hand back the
 * stored list objects, so a change to a returned list changes the bean.
 */
package com.priroren.stock.quotes.brief_intro.main_business.bean;

import java.util.List;
/**
 * The main business of a company by report date.
 */
public class MainBusinessData {
    private DataBean data;
    public static class DataBean {
        /**
         * One entry per report date; null until setDataList is called.
         */
        private List<DataListBean> dataList;
        public static class DataListBean {
            private String date;
            private String total;
            private String totalRevenue;
            private String totalRatio;
            /**
             * Per-date flag changed only through setSelected; it is false for each new entry until
             * then.
             */
            private boolean selected;
            /**
             * Product rows of this date; null when not set, and nothing here checks them against
             * total or totalRatio.
             */
            private List<ListBean> list;
            public static class ListBean {
                private String productName;
                private String revenue;
                private String ratio;
                /**
                 * Kept per row, so the rows of one date may each carry their own currency.
                 */
                private String currency;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getRevenue() {
                    return revenue;
                }

                public void setRevenue(String revenue) {
                    this.revenue = revenue;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public String getCurrency() {
                    return currency;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getTotalRevenue() {
                return totalRevenue;
            }

            public void setTotalRevenue(String totalRevenue) {
                this.totalRevenue = totalRevenue;
            }

            public String getTotalRatio() {
                return totalRatio;
            }

            public void setTotalRatio(String totalRatio) {
                this.totalRatio = totalRatio;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Returns the stored list itself, not a copy; null when it was never set.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
