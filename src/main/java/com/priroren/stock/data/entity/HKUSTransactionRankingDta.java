/*
 * Holds one page of a single stock ranking: paging values, direction, subtype and type codes, a
 * title and subtitle, an open-status value, a version, an update time and the ranked rows. Unlike
 * the grouped payloads, one object here is one list. page and pagesize are ints, so paging
 * arithmetic needs no parsing. Each row carries codes, a name, a price string and a preformatted
 * selectvalue. Nothing is parsed or checked; fields hold what they are given.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HKUSTransactionRankingDta {

    /**
     * changelist : [{"innercode":31753,"market":3,"nowv":"-","selectvalue":"-0.60%","selid":"1","seltype":"def","stockcode":"BAC","stockname":"美国银行"}]
     * dir : 1
     * openstatus : 0
     * packType : 3
     * page : 1
     * pagesize : 10
     * subtitle : -
     * subtype : 3
     * title : 成交笔数涨幅
     * type : 7
     * update : 20:10:04
     * version : 0
     */

    private int dir;
    /**
     * openstatus is a String here, while the other payloads keep it as an int, so code shared
     * between them must convert it.
     */
    private String openstatus;
    /**
     * These numeric codes are ints, and each reads 0 if never set, which is also the value the
     * sample gives version.
     */
    private int packType;
    private int page;
    private int pagesize;
    /**
     * subtitle and a row's nowv can each be a lone dash, as in the sample, so callers parsing
     * numbers must handle that text as well as null.
     */
    private String subtitle;
    private int subtype;
    private String title;
    private int type;
    private String update;
    private int version;
    /**
     * Rows keep the order they were given in; nothing here limits the list to pagesize.
     */
    private List<ChangelistBean> changelist;

    public List<ChangelistBean> getChangelist() {
        return changelist;
    }

    public int getDir() {
        return dir;
    }

    public String getOpenstatus() {
        return openstatus;
    }

    public int getPackType() {
        return packType;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdate() {
        return update;
    }

    public int getVersion() {
        return version;
    }

    public void setChangelist(List<ChangelistBean> changelist) {
        this.changelist = changelist;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public void setOpenstatus(String openstatus) {
        this.openstatus = openstatus;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One ranked row. selectvalue is display text such as a signed percentage, and selid and
     * seltype are strings not interpreted here.
     */
    public static class ChangelistBean {
        /**
         * innercode : 31753
         * market : 3
         * nowv : -
         * selectvalue : -0.60%
         * selid : 1
         * seltype : def
         * stockcode : BAC
         * stockname : 美国银行
         */

        private int innercode;
        private int market;
        private String nowv;
        private String selectvalue;
        private String selid;
        private String seltype;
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
    }
}
