/*
 * Holds a market-movers payload: a list of ranking groups, each with a direction code, a subtype,
 * a title and its own list of stock rows. It also holds index quotes, a quote-visibility flag, an
 * open-status flag and an update time. Each stock row carries codes, a name, a price string and
 * one selectvalue string. What selectvalue holds depends on the group: an amount with a unit
 * suffix in one sample group, a signed percentage in the others. The classes store values as set
 * and derive nothing.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HKUSTransactionData {

    /**
     * changelist : [{"dir":1,"list":[{"innercode":501953,"market":3,"nowv":"93.32","selectvalue":"9376.88亿","stockcode":"STAF","stockname":"多邻国"}],"subtype":1,"title":"成交额涨幅"},{"dir":2,"list":[{"innercode":103,"market":3,"nowv":"400.98","selectvalue":"-1.87%","stockcode":"TCEHY","stockname":"腾讯控股"}],"subtype":2,"title":"成交额逐渐逐股"},{"dir":3,"list":[{"innercode":31751,"market":3,"nowv":"91.50","selectvalue":"21.13%","stockcode":"TWTR","stockname":"推特"}],"subtype":3,"title":"最高照比"}]
     * hqvisible : 1
     * indexinfo : [{"indexname":"道琼斯","innercode":101454,"market":"3","nowv":"30403","stockcode":"DJI.ID","type":1,"updown":"-62.27","updownrate":"-0.0020"},{"indexname":"标普500","innercode":109745,"market":"3","nowv":"3661.7","stockcode":"IDX.INX","type":1,"updown":"5.28","updownrate":"0.0014"},{"indexname":"纳斯达克指数","innercode":109746,"market":"3","nowv":"9933.73","stockcode":"IDX.NDX","type":1,"updown":"35.76","updownrate":"0.0036"}]
     * openstatus : 0
     * update : 09:44:02
     */

    private int hqvisible;
    /**
     * hqvisible and openstatus are ints that read 0 when never set, so an unset value and a sent 0
     * look the same.
     */
    private int openstatus;
    private String update;
    /**
     * Groups keep the order they were set in. The sample numbers dir and subtype 1, 2, 3 in step,
     * but nothing here ties a group's position to those codes.
     */
    private List<ChangelistBean> changelist;
    private List<IndexinfoBean> indexinfo;

    public List<ChangelistBean> getChangelist() {
        return changelist;
    }

    public int getHqvisible() {
        return hqvisible;
    }

    public List<IndexinfoBean> getIndexinfo() {
        return indexinfo;
    }

    public int getOpenstatus() {
        return openstatus;
    }

    public String getUpdate() {
        return update;
    }

    public void setChangelist(List<ChangelistBean> changelist) {
        this.changelist = changelist;
    }

    public void setHqvisible(int hqvisible) {
        this.hqvisible = hqvisible;
    }

    public void setIndexinfo(List<IndexinfoBean> indexinfo) {
        this.indexinfo = indexinfo;
    }

    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * One ranking group. dir and subtype are plain ints, and title is display text for the group.
     */
    public static class ChangelistBean {
        /**
         * dir : 1
         * list : [{"innercode":501953,"market":3,"nowv":"93.32","selectvalue":"9376.88亿","stockcode":"STAF","stockname":"多邻国"}]
         * subtype : 1
         * title : 成交额涨幅
         */

        private int dir;
        private int subtype;
        private String title;
        /**
         * Stock rows of the group, read and written through getList and setList; null if never
         * set.
         */
        private List<ListBean> lists;

        public int getDir() {
            return dir;
        }

        public List<ListBean> getList() {
            return lists;
        }

        public int getSubtype() {
            return subtype;
        }

        public String getTitle() {
            return title;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setList(List<ListBean> lists) {
            this.lists = lists;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One stock row. selectvalue is preformatted text whose unit varies by group, so parsing
         * it has to follow the group it came from.
         */
        public static class ListBean {
            /**
             * innercode : 501953
             * market : 3
             * nowv : 93.32
             * selectvalue : 9376.88亿
             * stockcode : STAF
             * stockname : 多邻国
             */

            private int innercode;
            private int market;
            /**
             * nowv is a price string; rows here carry no change rate of their own beyond what
             * selectvalue shows.
             */
            private String nowv;
            private String selectvalue;
            private String stockcode;
            private String stockname;

            public int getInnercode() {
                return innercode;
            }

            public int getMarket() {
                return market;
            }

            public String getNowv() {
                return nowv;
            }

            public String getSelectvalue() {
                return selectvalue;
            }

            public String getStockcode() {
                return stockcode;
            }

            public String getStockname() {
                return stockname;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setSelectvalue(String selectvalue) {
                this.selectvalue = selectvalue;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }
        }
    }

    /**
     * One index quote with the same fields as the one in HKUSHotStockData, but a separate type.
     * market is a String here, while ListBean.market is an int.
     */
    public static class IndexinfoBean {
        /**
         * indexname : 道琼斯
         * innercode : 101454
         * market : 3
         * nowv : 30403
         * stockcode : DJI.ID
         * type : 1
         * updown : -62.27
         * updownrate : -0.0020
         */

        private String indexname;
        private int innercode;
        private String market;
        private String nowv;
        private String stockcode;
        private int type;
        /**
         * updown and updownrate are signed decimal strings, such as -62.27 and -0.0020 in the
         * sample. A caller that picks rise or fall styling must parse them or check for a leading
         * minus sign.
         */
        private String updown;
        private String updownrate;

        public String getIndexname() {
            return indexname;
        }

        public int getInnercode() {
            return innercode;
        }

        public String getMarket() {
            return market;
        }

        public String getNowv() {
            return nowv;
        }

        public String getStockcode() {
            return stockcode;
        }

        public int getType() {
            return type;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setIndexname(String indexname) {
            this.indexname = indexname;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }
    }
}
