/*
 * Holds the payload of a hot-stock screen: a list of themed stock groups, a list of index quotes,
 * an open-status flag and an update-time string. Each group carries paging values, a title, type
 * and direction codes, and its own list of stock rows. Each stock row and each index quote carries
 * codes, a name, a price and change values. Prices, rates and volumes arrive as strings, some with
 * unit suffixes, while innercode, type and dir are ints. The classes only store what they are
 * given; no field is parsed, validated or derived from another.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HKUSHotStockData {

    /**
     * hotlists : [{"dir":1,"lists":[{"curvol":"281.98亿","innercode":31750,"introinfo":"8只成分股集体大涨,带带动指数上午收报16518.80,较昨日上涨4.51%;其中,17支核心成长股中9.90%的个股护盘,","longrecreason":"","market":3,"nowv":"113.87","rangtitle":"","rangupdownrate":"","recreason":"17支核心成长股中9.90%的个股护盘","selid":"1","seltype":"def","stockcode":"PDD","stockname":"拼多多","symbol":"PDD.US","updownrate":"0.05"}],"page":"1","pagesize":"10","title":"核心成长股","type":2}]
     * indexinfo : [{"indexname":"道琼斯","innercode":101454,"market":"3","nowv":"30719.35","stockcode":"DJI.ID","type":1,"updown":"779.33","updownrate":"0.0258"},{"indexname":"标普500","innercode":109745,"market":"3","nowv":"3710.24","stockcode":"IDX.INX","type":1,"updown":"86.24","updownrate":"0.0242"},{"indexname":"纳斯达克指数","innercode":109746,"market":"3","nowv":"10012.07","stockcode":"IDX.NDX","type":1,"updown":"152.24","updownrate":"0.0157"}]
     * openstatus : 0
     * update : 12:53:11
     */
    private List<HotlistsBean> hotlists;
    /**
     * The index quotes sit beside the group list, not inside any group. This IndexinfoBean has the
     * same fields as the one in HKUSTransactionData but is a separate type, so one cannot be
     * passed where the other is expected without copying the fields.
     */
    private List<IndexinfoBean> indexinfo;
    /**
     * openstatus is an int that reads 0 when never set, so an unset value cannot be told apart
     * from the sample value of 0.
     */
    private int openstatus;
    /**
     * The update time is kept as clock text with no date part, HH:mm:ss in the sample, so
     * comparing two values as strings orders them only within one day.
     */
    private String update;

    public List<HotlistsBean> getHotlists() {
        return hotlists;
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

    public void setHotlists(List<HotlistsBean> hotlists) {
        this.hotlists = hotlists;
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
     * One themed group of stocks with its own paging state. page and pagesize are strings here, so
     * a caller must parse them before doing arithmetic, while dir and type are ints that read 0
     * when unset.
     */
    public static class HotlistsBean {
        /**
         * dir : 1
         * lists : [{"curvol":"281.98亿","innercode":31750,"introinfo":"8只成分股集体大涨,带带动指数上午收报16518.80,较昨日上涨4.51%;其中,17支核心成长股中9.90%的个股护盘,","longrecreason":"","market":3,"nowv":"113.87","rangtitle":"","rangupdownrate":"","recreason":"17支核心成长股中9.90%的个股护盘","selid":"1","seltype":"def","stockcode":"PDD","stockname":"拼多多","symbol":"PDD.US","updownrate":"0.05"}]
         * page : 1
         * pagesize : 10
         * title : 核心成长股
         * type : 2
         */
        private int dir;
        /**
         * Stock rows of the group; null if never set. Nothing here trims the list to pagesize.
         */
        private List<ListsBean> lists;
        private String page;
        private String pagesize;
        private String title;
        private int type;

        public int getDir() {
            return dir;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public String getPage() {
            return page;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One stock row in a group. The price, change rate and volume are text: nowv and
         * updownrate are decimal strings such as 113.87 and 0.05 in the sample, and curvol carries
         * a unit suffix. Any numeric use needs parsing, plus unit handling for curvol, by the
         * caller.
         */
        public static class ListsBean {
            /**
             * curvol : 281.98亿
             * innercode : 31750
             * introinfo : 8只成分股集体大涨,带带动指数上午收报16518.80,较昨日上涨4.51%;其中,17支核心成长股中9.90%的个股护盘,
             * longrecreason :
             * market : 3
             * nowv : 113.87
             * rangtitle :
             * rangupdownrate :
             * recreason : 17支核心成长股中9.90%的个股护盘
             * selid : 1
             * seltype : def
             * stockcode : PDD
             * stockname : 拼多多
             * symbol : PDD.US
             * updownrate : 0.05
             */
            private String curvol;
            /**
             * innercode and market are ints that read 0 when never set. The index quote class
             * keeps market as a String instead, so comparing the two needs a conversion.
             */
            private int innercode;
            private String introinfo;
            /**
             * longrecreason, rangtitle and rangupdownrate are empty strings in the sample, so
             * callers need to check for empty as well as null before showing them.
             */
            private String longrecreason;
            private int market;
            private String nowv;
            private String rangtitle;
            private String rangupdownrate;
            /**
             * In the sample, recreason repeats part of introinfo, but nothing here keeps the two
             * fields in step.
             */
            private String recreason;
            /**
             * selid and seltype are kept as strings and not interpreted here.
             */
            private String selid;
            private String seltype;
            /**
             * In the sample, stockcode holds the bare code and symbol holds the same code with a
             * dotted market suffix. Code that builds one from the other must add or strip that
             * suffix.
             */
            private String stockcode;
            private String stockname;
            private String symbol;
            private String updownrate;

            public String getCurvol() {
                return curvol;
            }

            public int getInnercode() {
                return innercode;
            }

            public String getIntroinfo() {
                return introinfo;
            }

            public String getLongrecreason() {
                return longrecreason;
            }

            public int getMarket() {
                return market;
            }

            public String getNowv() {
                return nowv;
            }

            public String getRangtitle() {
                return rangtitle;
            }

            public String getRangupdownrate() {
                return rangupdownrate;
            }

            public String getRecreason() {
                return recreason;
            }

            public String getSelid() {
                return selid;
            }

            public String getSeltype() {
                return seltype;
            }

            public String getStockcode() {
                return stockcode;
            }

            public String getStockname() {
                return stockname;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getUpdownrate() {
                return updownrate;
            }

            public void setCurvol(String curvol) {
                this.curvol = curvol;
            }

            public void setInnercode(int innercode) {
                this.innercode = innercode;
            }

            public void setIntroinfo(String introinfo) {
                this.introinfo = introinfo;
            }

            public void setLongrecreason(String longrecreason) {
                this.longrecreason = longrecreason;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public void setRangtitle(String rangtitle) {
                this.rangtitle = rangtitle;
            }

            public void setRangupdownrate(String rangupdownrate) {
                this.rangupdownrate = rangupdownrate;
            }

            public void setRecreason(String recreason) {
                this.recreason = recreason;
            }

            public void setSelid(String selid) {
                this.selid = selid;
            }

            public void setSeltype(String seltype) {
                this.seltype = seltype;
            }

            public void setStockcode(String stockcode) {
                this.stockcode = stockcode;
            }

            public void setStockname(String stockname) {
                this.stockname = stockname;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setUpdownrate(String updownrate) {
                this.updownrate = updownrate;
            }
        }
    }

    /**
     * One index quote. market is a String here, unlike the int market in ListsBean, while
     * innercode and type are ints that read 0 when never set.
     */
    public static class IndexinfoBean {
        /**
         * indexname : 道琼斯
         * innercode : 101454
         * market : 3
         * nowv : 30719.35
         * stockcode : DJI.ID
         * type : 1
         * updown : 779.33
         * updownrate : 0.0258
         */
        private String indexname;
        private int innercode;
        private String market;
        /**
         * nowv, updown and updownrate are all text, so arithmetic on them needs parsing, and
         * nothing here checks that the change values agree with nowv.
         */
        private String nowv;
        private String stockcode;
        private int type;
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
