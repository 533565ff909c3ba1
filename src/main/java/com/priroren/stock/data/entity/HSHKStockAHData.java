/*
 * Holds a paged A/H stock-list response as nested mutable beans. The top level carries status
 * fields and a list of sections, each section carries paging text plus description and stock-row
 * lists, and each row pairs A-side and H-side figures. Accessors only store and return references,
 * with no parsing or copying. Its nested classes share simple names with those in HSHKAHStockData
 * but are separate types, so an import must name the right outer class.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class HSHKStockAHData {

    private String openstatus;
    private int packType;
    private int version;
    /**
     * Defaults to 0, and each row has no delay field of its own here, unlike the rows in
     * HSHKAHStockData.
     */
    private int isDelay;
    /**
     * Holds sections. Each section's own lists then holds the stock rows.
     */
    private List<ListsBeanX> lists;

    public String getOpenstatus() {
        return openstatus;
    }

    public int getPackType() {
        return packType;
    }

    public int getVersion() {
        return version;
    }

    public int getIsDelay() {
        return isDelay;
    }

    public List<ListsBeanX> getLists() {
        return lists;
    }

    public void setOpenstatus(String openstatus) {
        this.openstatus = openstatus;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public void setLists(List<ListsBeanX> lists) {
        this.lists = lists;
    }

    /**
     * Has the same section fields as HSHKAHStockData.ListsBeanX minus flowlist and studylist.
     * Because the two are distinct classes, instances cannot be passed from one model to the
     * other.
     */
    public static class ListsBeanX {

        private String dir;
        private String listname;
        /**
         * page, pagesize and totalcount are text, so callers parse them before any paging
         * arithmetic.
         */
        private String page;
        private String pagesize;
        private String subtype;
        private String title;
        private String totalcount;
        private String type;
        private List<DesclistBean> desclist;
        private List<ListsBean> lists;

        public String getDir() {
            return dir;
        }

        public String getListname() {
            return listname;
        }

        public String getPage() {
            return page;
        }

        public String getPagesize() {
            return pagesize;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public String getType() {
            return type;
        }

        public List<DesclistBean> getDesclist() {
            return desclist;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setListname(String listname) {
            this.listname = listname;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDesclist(List<DesclistBean> desclist) {
            this.desclist = desclist;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * A key/value text pair, a separate type from HSHKAHStockData's DesclistBean despite the
         * same name and fields.
         */
        public static class DesclistBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One A/H row. innercode is its only int. The A-side (anowv, aupdown, aupdownrate) and
         * H-side (hnowv, hupdownrate) figures and premiumpx are stored as given text. Nothing here
         * derives the premium from the two prices, so premiumpx and the prices can disagree.
         */
        public static class ListsBean {

            private int innercode;
            private String market;
            private String openstatus;
            private String preclose;
            private String seltype;
            private String stockcode;
            private String stockname;
            /**
             * The A side has both an up/down value and a rate, while the H side has only a rate
             * (hupdownrate).
             */
            private String aupdown;
            private String aupdownrate;
            private String hnowv;
            private String hupdownrate;
            private String anowv;
            /**
             * Held as received text. No formula links it to anowv or hnowv in this class.
             */
            private String premiumpx;
            private String selid;

            public int getInnercode() {
                return innercode;
            }

            public String getMarket() {
                return market;
            }

            public String getOpenstatus() {
                return openstatus;
            }

            public String getPreclose() {
                return preclose;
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

            public void setMarket(String market) {
                this.market = market;
            }

            public void setOpenstatus(String openstatus) {
                this.openstatus = openstatus;
            }

            public void setPreclose(String preclose) {
                this.preclose = preclose;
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

            /**
             * Accessors for the A/H fields follow the base fields' setters, interleaved getter
             * then setter, but behave the same way: plain store and return.
             */
            public String getAupdown() {
                return aupdown;
            }

            public void setAupdown(String aupdown) {
                this.aupdown = aupdown;
            }

            public String getAupdownrate() {
                return aupdownrate;
            }

            public void setAupdownrate(String aupdownrate) {
                this.aupdownrate = aupdownrate;
            }

            public String getHnowv() {
                return hnowv;
            }

            public void setHnowv(String hnowv) {
                this.hnowv = hnowv;
            }

            public String getHupdownrate() {
                return hupdownrate;
            }

            public void setHupdownrate(String hupdownrate) {
                this.hupdownrate = hupdownrate;
            }

            public String getAnowv() {
                return anowv;
            }

            public void setAnowv(String anowv) {
                this.anowv = anowv;
            }

            public String getPremiumpx() {
                return premiumpx;
            }

            public void setPremiumpx(String premiumpx) {
                this.premiumpx = premiumpx;
            }

            public String getSelid() {
                return selid;
            }

            public void setSelid(String selid) {
                this.selid = selid;
            }
        }
    }
}
