/*
 * Holds a market's rise, flat and fall counts and a list of range bars, each a title with a whole
 * count, nested as the data object, then DataBean, then ListBean.
 */
package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The rise/fall distribution of a market: counts and the bars by range.
 */
public class MarketUpDownNewEntity {
    private DataBean data;
    public static class DataBean {
        /**
         * The three counts are floats while each bar's num is an int, so code that mixes them has
         * to convert.
         */
        private float upNum;
        private float equalNum;
        private float downNum;
        /**
         * Nothing in this class creates the list, so it stays null until set from outside; check
         * it before iterating.
         */
        private List<ListBean> list;
        public static class ListBean {
            private String title;
            private int num;

            public String getTitle() {
                return title;
            }

            public int getNum() {
                return num;
            }

            /**
             * Only the bar entries have setters; the outer counts and the list are read-only here.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public float getUpNum() {
            return upNum;
        }

        public float getEqualNum() {
            return equalNum;
        }

        public float getDownNum() {
            return downNum;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public DataBean getData() {
        return data;
    }
}
