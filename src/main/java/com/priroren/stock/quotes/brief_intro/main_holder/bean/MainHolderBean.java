/*
 * Holds a company's main holders as nested beans. data wraps a DataBean whose dataList has one
 * DataListBean per report date, each with its date, a selection flag and a list of ListBean holder
 * rows. Quantities, ratios and changes are Strings stored exactly as set, with no parsing or sign
 * handling, so a caller must convert them and cope with null. Lists are returned as the stored
 * objects.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.bean;

import java.util.List;
/**
 * The main holders of a company by report date.
 */
public class MainHolderBean {
    private DataBean data;
    public static class DataBean {
        private List<DataListBean> dataList;
        public static class DataListBean {
            private String date;
            /**
             * Flag per date, false until setSelected is called; nothing here keeps it unique
             * across dates.
             */
            private boolean selected;
            private List<ListBean> list;
            public static class ListBean {
                private String name;
                private String quantity;
                private String ratio;
                /**
                 * Text as set; any sign or unit in it is left for the caller to read.
                 */
                private String changeQuantity;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public String getChangeQuantity() {
                    return changeQuantity;
                }

                public void setChangeQuantity(String changeQuantity) {
                    this.changeQuantity = changeQuantity;
                }
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Returns the stored list itself, or null if setList was never called.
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
